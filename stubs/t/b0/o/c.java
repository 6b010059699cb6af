/* Stand-in for the obfuscated name of androidx.room.util.TableInfo and its Column (a): a table's expected or found
   shape, compared through the real TableInfo. */
package t.b0.o;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class c {
    private final TableInfo info;

    @SuppressWarnings("unchecked")
    public c(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a> column : ((Map<String, a>) columns).entrySet()) {
            realColumns.put(column.getKey(), column.getValue().column);
        }
        info = new TableInfo(name, realColumns, (Set<TableInfo.ForeignKey>) foreignKeys, (Set<TableInfo.Index>) indices);
    }

    private c(TableInfo info) {
        this.info = info;
    }

    /** read: the table as the database holds it */
    public static c a(t.d0.a.b db, String tableName) {
        return new c(TableInfo.read(db.d, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c && info.equals(((c) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static class a {
        final TableInfo.Column column;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                 int createdFrom) {
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}

/* Stand-in for the obfuscated name of androidx.room.InvalidationTracker. */
package t.b0;

import androidx.room.InvalidationTracker;

import java.util.Map;
import java.util.Set;

public class h extends InvalidationTracker {
    @SuppressWarnings("unchecked")
    public h(i database, Map shadowTables, Map viewTables, String... tableNames) {
        super(database, (Map<String, String>) shadowTables, (Map<String, Set<String>>) viewTables, tableNames);
    }
}

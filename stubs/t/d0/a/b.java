/* Stand-in for the obfuscated name of androidx.sqlite.db.SupportSQLiteDatabase: the open database as the
   project's Room code sees it. */
package t.d0.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class b {
    public final SupportSQLiteDatabase d;

    public b(SupportSQLiteDatabase database) {
        this.d = database;
    }

    /** execSQL */
    public void s(String sql) {
        d.execSQL(sql);
    }
}

/* Stand-in for the obfuscated name of androidx.room.util.DBUtil. */
package t.b0.o;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import t.b0.i;
import t.b0.k;

public final class b {
    private b() {
    }

    /** dropFtsSyncTriggers */
    public static void a(t.d0.a.b db) {
        DBUtil.dropFtsSyncTriggers(db.d);
    }

    /** query */
    public static Cursor b(i db, k query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}

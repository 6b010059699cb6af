/* Stand-in for the obfuscated name of androidx.room.RoomSQLiteQuery. */
package t.b0;

import androidx.room.RoomSQLiteQuery;

/**
 * Of RoomSQLiteQuery's bind calls only bindLong is exposed; others need the query field.
 */
public class k {
    public final RoomSQLiteQuery query;

    private k(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static k h(String sql, int argumentCount) {
        return new k(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindLong */
    public void j0(int index, long value) {
        query.bindLong(index, value);
    }

    /** release */
    public void q() {
        query.release();
    }
}

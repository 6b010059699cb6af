/* Stand-in for an R8-merged holder of AndroidX static helpers (Room, Navigation, CursorUtil): each member hands on
   to the library function it was merged from. */
package t.s.x0;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a {
    private a() {
    }

    /** CursorUtil.getColumnIndexOrThrow */
    public static int k(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}

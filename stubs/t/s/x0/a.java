/* Stand-in for an R8-merged holder of AndroidX static helpers (Room, Navigation, CursorUtil): each member hands on
   to the library function it was merged from. */
package t.s.x0;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import kotlin.Pair;

public final class a {
    private a() {
    }

    /** FragmentNavigatorExtras(sharedElements) */
    @SafeVarargs
    public static FragmentNavigator.Extras a(Pair<? extends View, String>... sharedElements) {
        return FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
    }

    /** Room.databaseBuilder */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> f(Context context, Class<T> databaseClass, String name) {
        return Room.databaseBuilder(context, databaseClass, name);
    }

    /** NavHostFragment.findNavController (Fragment.findNavController()) */
    public static NavController i(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** CursorUtil.getColumnIndexOrThrow */
    public static int k(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}

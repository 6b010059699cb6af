// Stands in for dagger.hilt.android.internal.managers.FragmentComponentManager under its kept simple name
// (same class as u.a.a.c.c.e_2, called with the real member names).
package u.a.a.c.c;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class FragmentComponentManager extends e_2 {

    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }

    public static Context findActivity(Context context) {
        return b(context);
    }
}

// Stands in for ViewComponentManager.FragmentContextWrapper under its kept simple name (same as u.a.a.c.c.g).
package u.a.a.c.c;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public class FragmentContextWrapper extends g {

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}

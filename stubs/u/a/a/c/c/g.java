// Stands in for dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper: the
// fragment's context, whose LayoutInflater is cloned into this wrapper.
package u.a.a.c.c;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public class g extends ContextWrapper {

    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    /**
     * Both constructors ignore the fragment and null-check nothing; Hilt's wrapper checks the
     * fragment and keeps it.
     */
    public g(Context base, Fragment fragment) {
        super(base);
    }

    public g(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}

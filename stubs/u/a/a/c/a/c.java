// Stands in for dagger.hilt.android.internal.builders.FragmentComponentBuilder; it is the real interface
// (fragment(Fragment), build()), so the real FragmentComponentManager can use it as well as u.a.a.c.c.e_2.
package u.a.a.c.a;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface c extends FragmentComponentBuilder {

    @Override
    c fragment(Fragment fragment);
}

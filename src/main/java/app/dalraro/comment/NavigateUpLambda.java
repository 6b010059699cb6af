/*
 * When c() runs, it navigates up on the nav controller found for the given DalraRoDetailsFragment,
 * then returns y.m.a.
 */
package app.dalraro.comment;

import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigateUpLambda extends y.q.c.k implements y.q.b.a {
    public final DalraRoDetailsFragment fragment;

    @Override
    public Object c() {
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return y.m.a;
    }

    public NavigateUpLambda(DalraRoDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

/* Stand-in for the obfuscated name of androidx.fragment.app.FragmentPagerAdapter. */
package t.n.b;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class e0 extends FragmentPagerAdapter {
    public e0(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }
}

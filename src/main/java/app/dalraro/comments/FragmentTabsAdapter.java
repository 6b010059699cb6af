/*
 * Serves a fixed list of fragments as pager pages, with titles taken from a parallel list at the
 * same index. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed and
 * the others stop at started.
 */
package app.dalraro.comments;

import androidx.fragment.app.Fragment;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public final class FragmentTabsAdapter extends FragmentPagerAdapter {
   public final List<Fragment> fragments;
   public final List<String> titles;

   /**
    * The title list must be at least as long as the fragment list, because getPageTitle indexes it
    * with every page position that getCount allows.
    */
   public FragmentTabsAdapter(List<? extends Fragment> listOfFragment, FragmentManager fragmentManager, List<String> listOfTitles) {
      super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      y.q.c.j.e(listOfFragment, "listOfFragment");
      y.q.c.j.e(fragmentManager, "fragmentManager");
      y.q.c.j.e(listOfTitles, "listOfTitles");
      this.fragments = (List<Fragment>)listOfFragment;
      this.titles = listOfTitles;
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   @Override
   public Fragment getItem(int position) {
      return this.fragments.get(position);
   }

   @Override
   public CharSequence getPageTitle(int position) {
      return this.titles.get(position);
   }
}

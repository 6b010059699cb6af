/*
 * Builds three ViewPager2 pages. Each is a new HighScoreItemFragment that receives its page id
 * under "SCORE_SCREEN_KEY".
 */
package app.ui.click;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.quiz.ui.HighScoreItemFragment;

public final class ScorePagerAdapter extends FragmentStateAdapter {
    public final int[] pageIds;

    public ScorePagerAdapter(Fragment f) {
        super(f);
        this.pageIds = new int[]{0, 1, 2};
    }

    @Override
    public Fragment createFragment(int position) {
        HighScoreItemFragment companion = HighScoreItemFragment.Companion;
        // Position maps one to one onto pageIds (0→0, 1→1, 2→2); a larger position would throw,
        // and getItemCount keeps ViewPager2 within the array.
        final int pageId = pageIds[position];
        Fragment fragment = new HighScoreItemFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("SCORE_SCREEN_KEY", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return pageIds.length;
    }


}

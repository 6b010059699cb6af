/*
 * Supplies a fixed number of ViewPager2 pages, each a new QuestionFragment that receives its page
 * index in its arguments.
 */
package app.ui.click;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.quiz.ui.QuestionFragment;

public final class QuestionPagerAdapter extends FragmentStateAdapter {
    public final int pageCount;

    public QuestionPagerAdapter(Fragment f, int pageCount) {
        super(f);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment createFragment(int position) {

        Fragment fragment = new QuestionFragment();

        Bundle bundle = new Bundle();

        // The key ends with a space, so the fragment must read exactly this string; page 3 gets
        // the value 3.
        bundle.putInt("QUESTION_ITEM_POSITION ", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }


}

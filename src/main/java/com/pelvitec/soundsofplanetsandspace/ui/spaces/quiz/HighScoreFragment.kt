/*
 * Hosts the high-score lists in a ViewPager2 paired with a tab strip. ScorePagerAdapter supplies
 * the pages, and TabLayoutMediator names each tab from TAB_TITLES by page position. The title
 * order must therefore match the adapter's page order.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.quiz.ui.HighScoreFragmentBase
import app.ui.click.ScorePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvitec.soundsofplanetsandspace.R

/**
 * The high scores, one tab per list: top scores, super scorers and the offline (easy) scores. The
 * pages share this fragment's HighScoreViewModel.
 */
class HighScoreFragment : HighScoreFragmentBase(R.layout.high_score_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.score_vp)
        pager.adapter = ScorePagerAdapter(this)
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.score_tabs), pager) { tab, position ->
            tab.text = TAB_TITLES[position]
        }.attach()
    }

    override fun onDestroyView() {
        // Done before super.onDestroyView, while view is still non-null, so the pager drops its
        // reference to the adapter built for this view.
        view?.findViewById<ViewPager2>(R.id.score_vp)?.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Indexed by page position; holds one title per page the adapter provides.
         */
        val TAB_TITLES = arrayOf("Top Scores", "Super Scorers", "Offline Scores")
    }
}

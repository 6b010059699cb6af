/*
 * Runs one of three actions on the fact screen, chosen by $id, against the owner it was built
 * with, which every path casts to RandomFactsFragment. The new-fact path only shows the progress
 * bar and signals the view model; the fact observer set up in RandomFactsFragment.onViewCreated
 * hides the bar again once a result arrives.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel;


import y.m;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Click handler for the fact screen buttons: 0 requests a new fact, 1 navigates back,
 * 2 shares the shown fact.
 */
public final class FactActionListener implements View.OnClickListener {
    public final int $id;
    public final Object $owner;

    public FactActionListener(int i, Object obj) {
        this.$id = i;
        this.$owner = obj;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when the fragment has no view, and the casts below dereference it, so these
        // clicks depend on the view still existing.
        View foundView = null;
        int id = this.$id;
        if (id != 0) {
            if (id != 1) {
                if (id == 2) {
                    RandomFactsFragment randomFactsFragment = (RandomFactsFragment) this.$owner;
                    // Started directly with startActivity and no chooser; the text is the shown
                    // fact followed by a store link built from the package name.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Hey, do you know: ");
                    View rootView = randomFactsFragment.getView();
                    if (rootView != null) {
                        foundView = rootView.findViewById(R.id.fact_tv);
                    }
                    sb.append(((TextView) foundView).getText());
                    sb.append("\nCheck out ");
                    sb.append(randomFactsFragment.getString(R.string.app_name));
                    sb.append(" at: https://play.google.com/store/apps/details?id=");
                    sb.append(randomFactsFragment.requireActivity().getPackageName());
                    sb.append(" and indulge yourself in space sounds, facts, quiz and much more!");
                    intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                    intent.setType("text/plain");
                    randomFactsFragment.startActivity(intent);
                    return;
                }
                // Any id other than 0, 1 or 2 ends here with a throw.
                throw null;
            }
            NavHostFragment.findNavController((RandomFactsFragment) this.$owner).navigateUp();
            return;
        }
        View rootView = ((RandomFactsFragment) this.$owner).getView();
        if (rootView != null) {
            foundView = rootView.findViewById(R.id.progress_bar);
        }
        ((ProgressBar) foundView).setVisibility(View.VISIBLE);
        RandomFactsFragment fragment = (RandomFactsFragment) this.$owner;
        // Setting Unit only signals a refresh; the fetched fact reaches the screen through the
        // view model's fact LiveData.
        fragment.getViewModel().refreshTrigger.setValue(kotlin.Unit.INSTANCE);
        ((QuizViewModel) ((RandomFactsFragment) this.$owner).quizViewModel$delegate.getValue()).playUiSound();
    }
}

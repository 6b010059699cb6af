/*
 * Handles the quiz screen's two buttons for a QuizStartFragment. Kind 0, set on the back arrow,
 * asks for confirmation in a Yes/No dialog whose positive action runs QuizStartNavigateUpLambda;
 * kind 1, set on the mute icon, toggles mute in the shared QuizViewModel. Any other kind throws a
 * NullPointerException.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.quiz.ui.QuizStartNavigateUpLambda;

import unnamed.AndroidUtilsKt;

public final class QuizStartClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FragmentActivity receiver = ((QuizStartFragment) this.owner).requireActivity();
                String message = "Are you sure you want to quit the Quiz?";
                // The trailing optional parameters of showAlertDialog keep their defaults, so the
                // dialog stays cancelable.
                AndroidUtilsKt.showAlertDialog(receiver, message, "Quit Quiz", new QuizStartNavigateUpLambda((QuizStartFragment) this.owner), "Yes", "No", null, null, null, true);
                return;
            }
            case 1: {
                ((QuizStartFragment) this.owner).getViewModel().toggleMute();
                return;
            }
        }
        throw null;
    }

    public QuizStartClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

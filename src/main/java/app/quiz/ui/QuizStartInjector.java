/*
 * Declares the injection entry point that receives a QuizStartFragment.
 */
package app.quiz.ui;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizStartFragment;

public interface QuizStartInjector {
    void inject(QuizStartFragment fragment);
}

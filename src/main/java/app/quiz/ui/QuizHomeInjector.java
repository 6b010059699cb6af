/*
 * Declares the injection entry point that receives a QuizHomeFragment.
 */
package app.quiz.ui;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizHomeFragment;

public interface QuizHomeInjector {
    void inject(QuizHomeFragment fragment);
}

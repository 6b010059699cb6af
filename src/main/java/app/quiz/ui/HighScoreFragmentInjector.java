/*
 * Implemented by the object HighScoreFragmentBase.d() returns; injects HighScoreFragment.
 */
package app.quiz.ui;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.HighScoreFragment;

public interface HighScoreFragmentInjector {

   void inject(HighScoreFragment fragment);
}

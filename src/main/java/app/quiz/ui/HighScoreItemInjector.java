/*
 * Implemented by the object HighScoreItemFragmentBase.d() returns; injects HighScoreItemFragment.
 */
package app.quiz.ui;

public interface HighScoreItemInjector {

   void inject(HighScoreItemFragment fragment);
}

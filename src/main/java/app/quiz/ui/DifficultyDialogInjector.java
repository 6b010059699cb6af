/*
 * Implemented by the object DifficultyDialogFragmentBase.d() returns; injects the dialog fragment.
 */
package app.quiz.ui;

public interface DifficultyDialogInjector {

   void inject(DifficultyDialogFragment fragment);
}

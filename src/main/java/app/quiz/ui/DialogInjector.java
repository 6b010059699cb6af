package app.quiz.ui;

/**
 * Component entry point that injects DifficultyDialogFragment.
 */
public interface DialogInjector {

   void inject(DifficultyDialogFragment fragment);
}

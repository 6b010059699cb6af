package app.quiz.ui;

/**
 * Implemented by the component; reached from QuestionFragmentBase.inject.
 */
public interface QuestionFragmentInjector {
    /**
     * Receives the concrete QuestionFragment. The base class casts itself to pass it.
     */
    void injectFragment(QuestionFragment fragment);
}

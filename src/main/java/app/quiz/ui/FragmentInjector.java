package app.quiz.ui;

/**
 * Implemented by the component; reached from HiltFragmentBase.inject.
 */
public interface FragmentInjector {
    void injectFragment(QuestionFragment fragment);
}

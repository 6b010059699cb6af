/*
 * Assisted factory for the comment view model that keeps the fragment-level injector it is built
 * with in a final field and declares no methods of its own.
 */
package app.core;

import app.dalraro.comment.CommentViewModel;

public class CommentViewModelFactoryImpl implements CommentViewModel.AssistedFactory {
    public final AppComponent.ActivityRetainedComponentImpl.ActivityComponentImpl.FragmentComponentImpl source;

    public CommentViewModelFactoryImpl(AppComponent.ActivityRetainedComponentImpl.ActivityComponentImpl.FragmentComponentImpl injector) {
        this.source = injector;
    }

}

package app.core;

import app.dalraro.comment.CommentViewModel;

/**
 * Holds the fragment component for the comment listener to resolve dependencies from.
 */
public class RepositoryHolder implements CommentViewModel.CommentViewModelListener {
    public final AppComponent.ActivityRetainedComponentImpl.ActivityComponentImpl.FragmentComponentImpl source;

    public RepositoryHolder(AppComponent.ActivityRetainedComponentImpl.ActivityComponentImpl.FragmentComponentImpl injector) {
        this.source = injector;
    }

}

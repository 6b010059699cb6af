/*
 * Builds a CommentViewModel for one comment id, whatever class is requested. The id passed at
 * construction and a repository reached through the owner's fragment component go into the new
 * model.
 */
package app.dalraro.comment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.AppComponent;
import app.core.CommentViewModelFactoryImpl;
import app.core.AppComponent.ActivityRetainedComponentImpl.ActivityComponentImpl.FragmentComponentImpl;

import kotlin.jvm.internal.Intrinsics;

public final class AssistedViewModelFactory implements ViewModelProvider.Factory {
    public final CommentViewModel.AssistedFactory owner;
    public final String commentId;

    public AssistedViewModelFactory(CommentViewModel.AssistedFactory owner, String commentId) {
        this.owner = owner;
        this.commentId = commentId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // The class argument is only null-checked, so a request for any ViewModel class still
        // receives a CommentViewModel cast to T.
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        CommentViewModel.AssistedFactory owner = this.owner;
        String str = this.commentId;
        // owner must also be a CommentViewModelFactoryImpl, or this cast throws ClassCastException.
        FragmentComponentImpl activityComponentImpl = ((CommentViewModelFactoryImpl) owner).source;
        // The repository comes from the application component that encloses this fragment component.
        return (T) new CommentViewModel(str, AppComponent.provideRepository(activityComponentImpl.appComponent()));
    }
}

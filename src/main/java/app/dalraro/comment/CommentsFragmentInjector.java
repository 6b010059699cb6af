/*
 * Injection entry point that InjectableBaseFragment calls with itself cast to CommentFragment.
 */
package app.dalraro.comment;

public interface CommentsFragmentInjector {
    void injectCommentsFragment(CommentFragment commentsFragment);
}

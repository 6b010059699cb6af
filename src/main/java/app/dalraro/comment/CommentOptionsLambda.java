/*
 * Opens the options bottom sheet for a tapped comment, passing its id and body as the post id and
 * content with PostKind.COMMENT. Null fields become empty strings. An empty id makes the sheet
 * show an error toast and dismiss itself.
 */
package app.dalraro.comment;

import app.model.PostKind;
import com.pelvitec.soundsofplanetsandspace.model.Comment;

import y.q.c.j;

public final class CommentOptionsLambda extends y.q.c.k implements y.q.b.l {
    public final CommentFragment fragment;

    public CommentOptionsLambda(CommentFragment commentFragment) {
        super(1);
        this.fragment = commentFragment;
    }

    @Override
    public Object n(Object obj) {
        Comment comment = (Comment) obj;
        j.e(comment, "comment");
        String id = comment.getId();
        if (id == null) {
            id = "";
        }
        String commentBody = comment.getCommentBody();
        if (commentBody == null) {
            commentBody = "";
        }
        PostOptionsBottomSheet.newInstance(id, commentBody, PostKind.COMMENT)
                .show(fragment.getChildFragmentManager(), "StoryOptionsBottomSheetFragment");
        return y.m.a;
    }
}

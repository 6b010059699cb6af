/*
 * Sends a like tap for one comment to the supplied callback as a CommentLikesUpdate.
 */
package app.dalraro.comments;

import android.view.View;

import com.pelvitec.soundsofplanetsandspace.model.Comment;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.CommentLikesUpdate;

public final class CommentLikeClickListener implements View.OnClickListener {
   public final y.q.b.l<CommentLikesUpdate, y.m> clickListener;
   public final Comment comment;
   public final CommentsAdapter.CommentViewHolder holder;

   @Override
   public final void onClick(View v) {
      // The position is read when the click happens, not at bind time, so it follows rows that
      // have moved. An unbound holder gives RecyclerView.NO_POSITION (-1).
      this.clickListener.n(new CommentLikesUpdate(this.comment, this.holder.getBindingAdapterPosition(), null));
   }

   public CommentLikeClickListener(y.q.b.l<? super CommentLikesUpdate, y.m> clickListener, Comment comment, CommentsAdapter.CommentViewHolder holder) {
      this.clickListener = (y.q.b.l<CommentLikesUpdate, y.m>)clickListener;
      this.comment = comment;
      this.holder = holder;
   }
}

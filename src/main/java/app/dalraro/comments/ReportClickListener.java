/*
 * Passes a row's Comment to the report callback when the row's options button is clicked. The
 * comment is the one captured at bind time, not one looked up at click time.
 */
package app.dalraro.comments;

import android.view.View;

import com.pelvitec.soundsofplanetsandspace.model.Comment;

public final class ReportClickListener implements View.OnClickListener {
   public final y.q.b.l<Comment, y.m> reportPostListener;
   public final Comment comment;

   @Override
   public final void onClick(View v) {
      this.reportPostListener.n(this.comment);
   }

   public ReportClickListener(y.q.b.l<? super Comment, y.m> reportPostListener, Comment comment) {
      this.reportPostListener = (y.q.b.l<Comment, y.m>)reportPostListener;
      this.comment = comment;
   }
}

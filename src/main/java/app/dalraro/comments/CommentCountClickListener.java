/*
 * Forwards a click on a row's comment_count_tv to the same row's comment_like view, so tapping the
 * count acts like tapping like.
 */
package app.dalraro.comments;

import android.view.View;
import android.widget.TextView;

import com.pelvitec.soundsofplanetsandspace.R;

public final class CommentCountClickListener implements View.OnClickListener {
   public final View itemView;

   @Override
   public final void onClick(View v) {
      ((TextView)this.itemView.findViewById(R.id.comment_like)).performClick();
   }

   public CommentCountClickListener(View itemView) {
      this.itemView = itemView;
   }
}

/*
 * Runs the retry callback stored on its load-state view holder, reading that field again on every
 * click.
 */
package app.dalraro.comments;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
   public final RetryLoadStateAdapter.LoadStateViewHolder viewHolder;

   @Override
   public final void onClick(View v) {
      this.viewHolder.callback.invoke();
   }

   public RetryClickListener(RetryLoadStateAdapter.LoadStateViewHolder viewHolder) {
      this.viewHolder = viewHolder;
   }
}

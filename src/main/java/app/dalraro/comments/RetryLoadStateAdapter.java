/*
 * Paging header or footer adapter that shows a progress bar, an error message and a retry button
 * for a load state. Each holder is created with the retry callback given to the adapter. Each bind
 * sets the error text from a LoadState.Error, then toggles visibility so the progress bar shows
 * only while loading and the button and message show otherwise, and attaches a RetryClickListener
 * built from the holder.
 */
package app.dalraro.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pelvitec.soundsofplanetsandspace.R;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class RetryLoadStateAdapter extends LoadStateAdapter {
    /**
     * Retry action handed to every holder this adapter creates.
     */
    public final Function0<Unit> callback;

    public RetryLoadStateAdapter(Function0<Unit> retry) {
        super();
        this.callback = retry;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        LoadStateViewHolder viewHolder = (LoadStateViewHolder) holder;
        View view = viewHolder.itemView;
        // Only an error state carries a throwable; it is logged and its localized message becomes
        // the visible text.
        if (loadState instanceof LoadState.Error) {
            LoadState.Error error = (LoadState.Error) loadState;
            Timber.e(error.getError());
            ((TextView) view.findViewById(R.id.error_msg)).setText(error.getError().getLocalizedMessage());
        }
        ProgressBar progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        boolean z2 = loadState instanceof LoadState.Loading;
        // 0 and 8 are View.VISIBLE and View.GONE, so the bar takes no layout space when hidden.
        progress_bar.setVisibility(z2 ? 0 : 8);
        MaterialButton retry_button = (MaterialButton) view.findViewById(R.id.retry_button);
        // Retry button and error text are shown whenever nothing is loading
        boolean z3 = !z2;
        retry_button.setVisibility(z3 ? 0 : 8);
        TextView error_msg = (TextView) view.findViewById(R.id.error_msg);
        error_msg.setVisibility(z3 ? 0 : 8);
        ((MaterialButton) view.findViewById(R.id.retry_button)).setOnClickListener(new RetryClickListener(viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        // The load state is not used at creation; every holder inflates the same load_state_item
        // layout.
        return new LoadStateViewHolder(parent, this.callback);
    }

    public static final class LoadStateViewHolder extends RecyclerView.ViewHolder {
        public final Function0<Unit> callback;

        public LoadStateViewHolder(ViewGroup viewGroup, Function0<Unit> retry) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_state_item, viewGroup, false));
            this.callback = retry;
        }
    }
}

/* Stand-in for androidx.paging.LoadStateAdapter under its real simple name in the obfuscated package t.x: subclasses
   create and bind their views for a t.x.LoadState; the real adapter's methods hand on to them. */
package t.x;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadStateAdapter extends androidx.paging.LoadStateAdapter<RecyclerView.ViewHolder> {
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, androidx.paging.LoadState loadState) {
        return onCreateViewHolder(parent, LoadState.of(loadState));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, androidx.paging.LoadState loadState) {
        onBindViewHolder(holder, LoadState.of(loadState));
    }
}

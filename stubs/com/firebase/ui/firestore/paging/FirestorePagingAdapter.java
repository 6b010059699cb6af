/* Stand-in for FirebaseUI's FirestorePagingAdapter (FirebaseUI firestore is not served): a RecyclerView adapter over
   pages of a Firestore query. startListening() loads the first page (initialLoadSizeHint items); binding an item
   within prefetchDistance of the end loads the next page (pageSize items, after the last document); an empty page
   ends the list (FINISHED). States reach onLoadingStateChanged and failures onError on the main thread; refresh()
   reloads from the first page and retry() repeats a failed load. */
package com.firebase.ui.firestore.paging;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestorePagingAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final String TAG = "FirestorePagingAdapter";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FirestorePagingOptions<T> options;
    private final List<DocumentSnapshot> snapshots = new ArrayList<>();
    private boolean listening;
    private boolean loaded;
    private boolean loading;
    private boolean finished;
    /** Bumped by refresh and stop, so the results of loads started before are dropped. */
    private int generation;
    private Runnable retryRunnable;

    public FirestorePagingAdapter(FirestorePagingOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (listening) {
            return;
        }
        listening = true;
        if (!loaded) {
            loadInitial();
        }
    }

    public void stopListening() {
        listening = false;
        if (loading) {
            generation++;
            loading = false;
        }
    }

    public void refresh() {
        loaded = false;
        if (listening) {
            loadInitial();
        }
    }

    public void retry() {
        Runnable retry = retryRunnable;
        retryRunnable = null;
        if (retry != null) {
            retry.run();
        }
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    protected DocumentSnapshot getItem(int position) {
        if (listening && loaded && !loading && !finished && retryRunnable == null
                && position + options.config.prefetchDistance >= snapshots.size()) {
            loading = true;
            final int requested = generation;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (requested == generation) {
                        loadAfter();
                    }
                }
            });
        }
        return snapshots.get(position);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        DocumentSnapshot snapshot = getItem(position);
        onBindViewHolder(holder, position, options.getParser().parseSnapshot(snapshot));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    protected void onLoadingStateChanged(LoadingState state) {
        // for subclasses
    }

    protected void onError(Exception e) {
        Log.w(TAG, "onError", e);
    }

    private void loadInitial() {
        generation++;
        retryRunnable = null;
        finished = false;
        load(options.query.limit(options.config.initialLoadSizeHint), true);
    }

    private void loadAfter() {
        DocumentSnapshot last = snapshots.get(snapshots.size() - 1);
        load(options.query.startAfter(last).limit(options.config.pageSize), false);
    }

    private void load(Query query, final boolean initial) {
        final int requested = generation;
        loading = true;
        onLoadingStateChanged(initial ? LoadingState.LOADING_INITIAL : LoadingState.LOADING_MORE);
        query.get(options.source).addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if (requested != generation) {
                    return;
                }
                loading = false;
                if (!task.isSuccessful()) {
                    retryRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (initial) {
                                loadInitial();
                            } else {
                                loadAfter();
                            }
                        }
                    };
                    onLoadingStateChanged(LoadingState.ERROR);
                    onError(task.getException());
                    return;
                }
                List<DocumentSnapshot> page = task.getResult().getDocuments();
                if (initial) {
                    loaded = true;
                    snapshots.clear();
                    snapshots.addAll(page);
                    notifyDataSetChanged();
                } else if (!page.isEmpty()) {
                    int start = snapshots.size();
                    snapshots.addAll(page);
                    notifyItemRangeInserted(start, page.size());
                }
                onLoadingStateChanged(LoadingState.LOADED);
                if (page.isEmpty()) {
                    finished = true;
                    onLoadingStateChanged(LoadingState.FINISHED);
                }
            }
        });
    }
}

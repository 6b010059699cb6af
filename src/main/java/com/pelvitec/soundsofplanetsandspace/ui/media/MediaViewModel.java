/*
 * Holds the media screen's state: the selected post as an index and post pair, a paging
 * configuration, and LiveData for the paged list, loading, error message and two one-shot events.
 * Each public LiveData aliases its mutable field, so any write is seen by observers of both.
 * Firestore is created lazily through FirestoreProvider, and the photos query builds on it. The
 * constructor turns the network off, and reload turns it back on.
 */
package com.pelvitec.soundsofplanetsandspace.ui.media;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pelvitec.soundsofplanetsandspace.model.MediaPost;

import app.ui.media.internal.MediaPostQueryListener;
import app.data.DataManager;
import app.misc.CoroutineUtils;
import app.glide.Event;
import e.f.a.b.b.h;
import e.h.b.b.m.l;
import e.h.d.z.z_2;

import kotlin.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import y.q.c.j;
import y.q.c.k;
import kotlin.Lazy;

public final class MediaViewModel extends ViewModel {
    /**
     * Cleared when reload succeeds.
     */
    public boolean needsRefresh;
    /**
     * The default is index 0 with an empty post. The no-argument constructor uses the default
     * for all 18 fields.
     */
    public Pair<Integer, MediaPost> selectedItem = new Pair<>(0, new MediaPost());
    /**
     * Nothing touches Firestore until this is first read; the constructor reads it right away
     * through disableNetwork.
     */
    public final Lazy firestore$delegate = CoroutineUtils.lazy(FirestoreProvider.INSTANCE);
    /**
     * On first read, the query calls getFirestore, so it shares the same configured instance.
     */
    public final Lazy photosQuery$delegate = CoroutineUtils.lazy(new PhotosQuery());
    /**
     * Pages of 5, with an initial load of 15 (three pages) and a prefetch of 10 items ahead;
     * placeholders are off, so the list only holds loaded items.
     */
    public final PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(5).setPrefetchDistance(10)
            .setEnablePlaceholders(false).setInitialLoadSizeHint(15).setMaxSize(Integer.MAX_VALUE).build();
    public final MutableLiveData<h<MediaPost>> mutablePagedList = new MutableLiveData<>();
    public final MutableLiveData<h<MediaPost>> pagedList = this.mutablePagedList;
    public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
    public final LiveData<Boolean> loading = this.mutableLoading;
    public final MutableLiveData<String> mutableErrorMessage = new MutableLiveData<>();
    public final LiveData<String> errorMessage = this.mutableErrorMessage;
    /**
     * Event wraps each value, so an observer can tell a new emission apart from one it has already
     * seen.
     */
    public final MutableLiveData<Event<Boolean>> mutableEvent = new MutableLiveData<>();
    public final LiveData<Event<Boolean>> event = this.mutableEvent;
    public final MutableLiveData<Event<Boolean>> mutableStatus = new MutableLiveData<>();
    public final LiveData<Event<Boolean>> status = this.mutableStatus;

    // Photos not flagged as archived, newest first.
    final class PhotosQuery extends k implements y.q.b.a {
        PhotosQuery() {
            super(0);
        }

        @Override // y.q.b.a
        public Object c() {
            return getFirestore().collection("solarApp").document("media").collection("photos").whereEqualTo("archived", Boolean.FALSE)
                    .orderBy("created", z_2.a.DESCENDING);
        }
    }

    public MediaViewModel(DataManager dataManager) {
        j.e(dataManager, "dataManager");
        // With the network disabled, Firestore answers from its local cache;
        // MediaPostQueryListener runs when the disable task completes.
        com.google.android.gms.tasks.Task<Void> task = getFirestore().disableNetwork();
        l executor = l.a;
        task.addOnCompleteListener(executor, new MediaPostQueryListener(this));
    }

    public final FirebaseFirestore getFirestore() {
        return (FirebaseFirestore) this.firestore$delegate.getValue();
    }

    public final void reload() {
        // Loading is set to true first. Only a failure sets it back to false here; on success,
        // loading stays true and the TRUE event is emitted for observers to act on.
        this.mutableLoading.setValue(Boolean.TRUE);
        com.google.android.gms.tasks.Task<Void> task = getFirestore().enableNetwork();
        task.addOnCompleteListener(l.a, new e.h.b.b.m.e_2<Void>() {
            @Override // e.h.b.b.m.e_2
            public final void a(com.google.android.gms.tasks.Task<Void> it) {
                j.e(it, "it");
                if (it.isSuccessful()) {
                    MediaViewModel.this.needsRefresh = false;
                    MediaViewModel.this.mutableEvent.setValue(new Event<>(Boolean.TRUE));
                    return;
                }
                MediaViewModel.this.mutableLoading.setValue(Boolean.FALSE);
            }
        });
    }
}

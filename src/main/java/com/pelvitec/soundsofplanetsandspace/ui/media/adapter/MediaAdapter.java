/*
 * Binds paged Firestore results, cast to MediaPost, into a RecyclerView of image cards.
 * onCreateViewHolder inflates one card layout and gives each new MediaViewHolder the shared Glide
 * request manager and item listener. onBindViewHolder casts the raw model and lets bindMedia load
 * the image and attach a click handler. Paging load states go to the loadStateUpdate callback, and
 * paging errors are logged after the superclass handles them.
 */
package com.pelvitec.soundsofplanetsandspace.ui.media.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.media.image.MediaCardClickListener;
import app.ui.media.image.MediaCardImageListener;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.firestore.paging.FirestorePagingAdapter;
import com.firebase.ui.firestore.paging.FirestorePagingOptions;
import com.firebase.ui.firestore.paging.LoadingState;
import com.google.firebase.storage.FirebaseStorage;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.MediaPost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import unnamed.AndroidUtilsKt;

/**
 * Main adapter for media listing
 */
public final class MediaAdapter extends FirestorePagingAdapter {
    public final MediaItemListener listener;
    public final RequestManager requestManager;
    public final Function1<LoadingState, Unit> loadStateUpdate;

    public MediaAdapter(
        FirestorePagingOptions<MediaPost> options,
        MediaItemListener listener,
        RequestManager requestManager,
        Function1<? super LoadingState, Unit> loadStateUpdate
    ) {
        super(options);
        this.listener = listener;
        this.requestManager = requestManager;
        // The cast holds because a function taking LoadingState or any supertype of it accepts
        // every LoadingState passed in onLoadingStateChanged.
        this.loadStateUpdate = (Function1<LoadingState, Unit>) loadStateUpdate;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object m) {
        // The adapter is declared without type arguments, so holder and model arrive untyped.
        // Every holder comes from onCreateViewHolder, so the holder cast holds.
        MediaViewHolder mediaViewsHolder = (MediaViewHolder) holder;
        MediaPost model = (MediaPost) m;
        mediaViewsHolder.bindMedia(model);
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        Timber.e(e);
    }

    @Override
    public void onLoadingStateChanged(LoadingState state) {
        // The state is passed unchanged to the callback given at construction, and nothing else
        // here reacts to it.
        loadStateUpdate.invoke(state);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is ignored, so every row uses the same card layout. Passing false leaves
        // attaching the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo, parent, false);
        return new MediaViewHolder(view, requestManager, listener);
    }

    public interface MediaItemListener {
        void onMediaItemClicked(View view, int bindingAdapterPosition, MediaPost post);

        void onLoadCompleted(ImageView view, int bindingAdapterPosition);

        void onRefresh();
    }

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemListener listener;
        public final RequestManager requestManager;

        public MediaViewHolder(
            View itemView,
            RequestManager requestManager,
            MediaItemListener listener
        ) {
            super(itemView);
            this.view = itemView;
            this.requestManager = requestManager;
            this.listener = listener;
        }

        void bindMedia(MediaPost post) {
            // View.setTransitionName exists only from API 21, so older devices skip it. A post
            // without an id falls back to the shared name imageView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ImageView cardImage = (ImageView) view.findViewById(R.id.card_image);
                String mediaId = post.getMediaId();
                cardImage.setTransitionName(mediaId == null ? "imageView" : mediaId);
            }
            String mediaUrl = post.getMediaUrl();
            Object ref =
                mediaUrl != null && mediaUrl.startsWith("gs://")
                    ? FirebaseStorage.getInstance().getReferenceFromUrl(post.getMediaUrl())
                    : post.getMediaUrl();
            // Options apply in order, so the final override fixes both width and height at 200 dp
            // converted to pixels. The placeholder shows until the bitmap arrives.
            requestManager
                .asBitmap()
                .load(ref)
                .apply(AndroidUtilsKt.getImageOptions())
                .placeholder(R.drawable.ic_milky_way_place_holder)
                .listener(new MediaCardImageListener(this))
                .apply(new RequestOptions().override(AndroidUtilsKt.dpToPx(200)))
                .into((ImageView) view.findViewById(R.id.card_image));

            // The listener is set on every bind, so a recycled holder's click listener always
            // carries the post it now shows.
            itemView.setOnClickListener(
                new MediaCardClickListener(
                    this,
                    post
                )
            );
        }

        public final View view;
    }
}

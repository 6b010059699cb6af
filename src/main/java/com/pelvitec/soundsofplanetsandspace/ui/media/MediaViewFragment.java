/*
 * Shows the currently selected media post full screen, with its short description, using a
 * shared-element enter transition. onCreate postpones that transition, and onCreateView starts the
 * image load with imageLoadListener attached. That listener either starts the transition and later
 * reveals the controls, or shows a toast and navigates up. onViewCreated wires the image, back and
 * more views to MediaClickListener. The selected post is read from MediaViewModel.selectedItem, so
 * it must be set before this fragment is shown.
 */
package com.pelvitec.soundsofplanetsandspace.ui.media;

import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ortiz.touchview.TouchImageView;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;

import app.ui.media.internal.MediaViewFragmentBase;
import app.ui.media.internal.ShowContentGroupRunnable;

import e.c.a.n.a;
import e.c.a.n.v.r;
import e.c.a.r.d;
import e.c.a.r.i.h;
import e.h.d.j0.c;

import androidx.transition.TransitionInflater;

import unnamed.AndroidUtilsKt;

import y.q.c.j;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.navigation.fragment.NavHostFragment;

public final class MediaViewFragment extends MediaViewFragmentBase {
    // region Fields
    public static final int sentinel;
    /**
     * Starts as true in onViewCreated, to match the visible controls, and MediaClickListener index
     * 0 flips it on each image tap.
     */
    public boolean controlsVisible;
    /**
     * Posts ShowContentGroupRunnable 500 ms after the image loads, so the controls appear after
     * the transition has begun.
     */
    public final Handler handler = new Handler();
    /**
     * Both view models are created on first getValue through their getters; the providers get
     * index 0 here and 1 below.
     */
    public final Lazy mediaViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MediaViewModel.class), new ViewModelStoreProvider(0, this), new ViewModelFactoryProvider(0, this));
    public final Lazy activityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreProvider(1, this), new ViewModelFactoryProvider(1, this));
    public final d<Drawable> imageLoadListener = new d() {
        // On a failed load, the user gets a toast and the fragment navigates up, so no blank
        // screen is left behind.
        @Override // e.c.a.r.d
        public boolean b(r error, Object model, h target, boolean isFirstResource) {
            androidx.fragment.app.FragmentActivity activity = MediaViewFragment.this.requireActivity();
            j.d(activity, "requireActivity()");
            AndroidUtilsKt.showToast(activity, "Can't load the image. Please try after sometime.", 0);
            NavHostFragment.findNavController(MediaViewFragment.this).navigateUp();
            return false;
        }

        // On success, the postponed enter transition starts only now, so the shared element
        // animates into an image that is already loaded.
        @Override // e.c.a.r.d
        public boolean a(Object resource, Object model, h target, a dataSource, boolean isFirstResource) {
            Drawable drawable = (Drawable) resource;
            MediaViewFragment.this.startPostponedEnterTransition();
            MediaViewFragment mediaViewFragment = MediaViewFragment.this;
            mediaViewFragment.handler.postDelayed(new ShowContentGroupRunnable(mediaViewFragment), 500L);
            return false;
        }
    };

    static {
        sentinel = 0;
    }
    // endregion

    // region Properties
    public final MediaViewModel getViewModel() {
        return (MediaViewModel) mediaViewModel.getValue();
    }

    public final MainActivityViewModel getActivityViewModel() {
        return (MainActivityViewModel) activityViewModel.getValue();
    }
    // endregion

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextWrapper context = this.componentContext;
        setSharedElementEnterTransition(TransitionInflater.from(context).inflateTransition(R.transition.image_shared_element_transition));
        // The transition is postponed only on first creation; a fragment restored from saved state
        // does not wait for the image callback.
        if (savedInstanceState == null) {
            postponeEnterTransition();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object obj;
        j.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_photo_view, viewGroup, false);
        j.d(inflate, "inflater.inflate(R.layout.fragment_photo_view, container, false)");
        TextView textView = (TextView) inflate.findViewById(R.id.description);
        String shortDescription = getViewModel().selectedItem.getSecond().getShortDescription();
        // A null or blank description makes the controls bar background transparent (colour 0), so
        // no empty bar is drawn over the image.
        if (shortDescription == null || StringsKt.isBlank(shortDescription)) {
            View findViewById = inflate.findViewById(R.id.fullscreen_content_controls);
            ((ConstraintLayout) findViewById).setBackgroundColor(0);
        }
        textView.setText(shortDescription);
        // Transition names need API 21. A null mediaId falls back to "imageView", so the view
        // still has a name to match.
        if (Build.VERSION.SDK_INT >= 21) {
            TouchImageView touchImageView = (TouchImageView) inflate.findViewById(R.id.fullscreen_iv);
            String mediaId = getViewModel().selectedItem.getSecond().getMediaId();
            if (mediaId == null) {
                mediaId = "imageView";
            }
            touchImageView.setTransitionName(mediaId);
        }
        String mediaUrl = getViewModel().selectedItem.getSecond().getMediaUrl();
        if (j.a(mediaUrl == null ? null : Boolean.valueOf(StringsKt.startsWith(mediaUrl, "gs://", false)), Boolean.TRUE)) {
            c storage = c.a();
            String mediaUrl2 = getViewModel().selectedItem.getSecond().getMediaUrl();
            // The URL is read again from the same selected item, and this asserts it is still
            // non-null.
            j.c(mediaUrl2);
            obj = storage.c(mediaUrl2);
        } else {
            obj = getViewModel().selectedItem.getSecond().getMediaUrl();
        }
        // One builder chain requests the same source twice: the inner request takes dpToPx(200),
        // and the outer one applies getImageOptions. imageLoadListener is attached before loading
        // into the full-screen image view.
        e.c.a.i<Drawable> request = ((e.c.a.i) e.c.a.c.c(getContext()).g(this).o(obj).R((e.c.a.i) e.c.a.c.c(getContext()).g(this).o(obj).n(AndroidUtilsKt.dpToPx(200))).D_2(AndroidUtilsKt.getImageOptions()).o(Integer.MIN_VALUE, Integer.MIN_VALUE)).K(this.imageLoadListener);
        View findViewById2 = inflate.findViewById(R.id.fullscreen_iv);
        request.J((TouchImageView) findViewById2);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        this.controlsVisible = true;
        // onViewCreated runs after onCreateView has returned its view, so getView is non-null for
        // these three lookups.
        View view2 = getView();
        ((TouchImageView) (view2 == null ? null : view2.findViewById(R.id.fullscreen_iv))).setOnClickListener(new MediaClickListener(0, this));
        View view3 = getView();
        ((AppCompatImageView) (view3 == null ? null : view3.findViewById(R.id.back_iv))).setOnClickListener(new MediaClickListener(1, this));
        View view4 = getView();
        ((AppCompatImageView) (view4 == null ? null : view4.findViewById(R.id.more_iv))).setOnClickListener(new MediaClickListener(2, this));
    }
}

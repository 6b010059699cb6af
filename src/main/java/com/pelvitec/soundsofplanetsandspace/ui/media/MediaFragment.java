/*
 * Shows media posts in a RecyclerView whose paging adapter is rebuilt each time the view model's
 * pagedList emits, and opens a detail screen with a shared-element transition when an item is
 * clicked. Before any list setup, onViewCreated checks the remote limits: it redirects to the
 * profile screen, or shows a message when media is disabled. The clicked position is stored in the
 * activity-scoped MediaViewModel, so that when this screen is shown again the enter transition can
 * wait for that item's image to load. userScrolled and adapter are public state that
 * ObserverCallback reads.
 */
package com.pelvitec.soundsofplanetsandspace.ui.media;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.MediaPost;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.media.adapter.MediaAdapter;

import app.ui.media.internal.LoadingStateHandler;
import app.ui.media.internal.MediaFragmentBase;
import app.ui.media.internal.ScrollToPositionListener;
import app.ui.media.internal.ToolbarColorRunnable;
import e.c.a.c;
import e.f.a.b.b.h;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import androidx.transition.TransitionInflater;
import androidx.transition.TransitionSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.AndroidUtilsKt;

import timber.log.Timber;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

/**
 * Displays media list
 */
public final class MediaFragment extends MediaFragmentBase {

    public static final int DEFAULT_STATE = 0;
    /**
     * False for a new instance, then set true on the first view creation without saved state, so a
     * later onViewCreated on the same instance (for example returning from the detail screen)
     * postpones the enter transition.
     */
    public boolean transitionPending;
    /**
     * Turns true on the first touch drag of the list, and nothing in this class resets it;
     * ObserverCallback reads it to skip its automatic scroll to top.
     */
    public boolean userScrolled;

    /**
     * Resolved on the first getMainViewModel call from the activity's store and default factory,
     * so the instance is shared with the activity.
     */
    public final Lazy mainViewModel;
    public final RecyclerView.OnScrollListener scrollListener;
    public final MediaAdapter.MediaItemListener adapterCallbacks;
    /**
     * Replaced on each pagedList emission; it is null before the first emission and after
     * onDestroyView.
     */
    public MediaAdapter adapter;
    /**
     * Assigned in onViewCreated only when the user is not redirected and media is enabled; the
     * adapter callbacks dereference it.
     */
    public MediaViewModel mediaViewModel;


    public MediaFragment() {
        super(R.layout.fragment_media);

        // The store and factory providers call requireActivity only when the lazy value is first
        // read, so getMainViewModel must not run before the fragment is attached.
        mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
                // Only SCROLL_STATE_DRAGGING counts, so programmatic scrolls and settling never
                // set the flag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !userScrolled) {
                    userScrolled = true;
                }
            }
        };

        adapterCallbacks = new MediaAdapter.MediaItemListener() {

            // whether the postponed enter transition has already been started
            public AtomicBoolean startedEnterTransition = new AtomicBoolean();

            @Override
            public void onMediaItemClicked(@NonNull final View view, int position, @NonNull final MediaPost post) {
                androidx.navigation.NavDestination destination = NavHostFragment.findNavController(MediaFragment.this).getCurrentDestination();
                Integer destinationId = destination == null ? null : destination.getId();

                if (destinationId == null || destinationId.intValue() != R.id.navigation_photos) {
                    return; // only navigate while the photos screen is shown
                }
                // Kept in the activity-scoped view model so onLoadCompleted can compare positions
                // after the detail screen returns to this one.
                mediaViewModel.selectedItem = new Pair<>(position, post);
                final Object obj = getExitTransition();

                // The clicked view is left out of the grid exit transition, so only the
                // shared-element transition moves it.
                if (obj instanceof TransitionSet) {
                    ((TransitionSet) obj).excludeTarget(view, true);
                }
                Pair[] pairArr = new Pair[1];

                // The shared-element pair is named by the media id, or by "imageView" when the
                // post has no id.
                String transitionName = post.getMediaId();
                if (transitionName == null) {
                    transitionName = "imageView";
                }
                pairArr[0] = new Pair<>(view, transitionName);

                androidx.navigation.fragment.FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(pairArr);
                NavHostFragment.findNavController(MediaFragment.this).navigate(R.id.action_navigation_photos_to_photoViewFragment, null, null, extras);
            }

            // starts the postponed enter transition once the selected item has loaded
            @Override
            public void onLoadCompleted(@NonNull final ImageView view, int position) {
                //check if it is media item selected
                Timber.d("onLoadCompleted position = " + position + " mediaViewModel.currentPosition.first " + ((Number) mediaViewModel.selectedItem.getFirst()).intValue());
                // For example, with selected position 5, loads at positions 3 and 7 return here
                // and only the load at 5 goes on.
                if (((Number) mediaViewModel.selectedItem.getFirst()).intValue() != position) {
                    return;
                }
                //if startPostponedEnterTransition wasn't called yet
                if (startedEnterTransition.getAndSet(true)) {
                    return;
                }
                Timber.d("startPostponedEnterTransition");
                startPostponedEnterTransition();
            }

            // reset startedEnterTransition so the transition can start again for new load options
            @Override
            public void onRefresh() {
                // Replacing the flag object lets the next matching load start the transition
                // again; the pagedList observer calls this before each new adapter.
                startedEnterTransition = new AtomicBoolean();
            }
        };
    }

    @NonNull
    public final MainActivityViewModel getMainViewModel() {
        return (MainActivityViewModel) mainViewModel.getValue();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = getView();
        ((AppBarLayout) (rootView == null ? null : rootView.findViewById(R.id.app_bar_layout))).addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    // verticalOffset runs from 0 to minus the total scroll range; with range 300
                    // and offset -150 the alpha is 1 - 150/300 = 0.5, and 0 when fully collapsed.
                    @Override
                    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                        // fade the title out as the app bar collapses
                        float opacity = 1 - (float) Math.abs(verticalOffset) / layout.getTotalScrollRange();
                        View currentView = getView();
                        ((TextView) ((Toolbar) (currentView == null ? null : currentView.findViewById(R.id.toolbar))).findViewById(R.id.title_tv)).setAlpha(opacity);
                    }
                }
        );
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grid exit transition is set only above API 19; at API 19 and below no exit
        // transition is set here.
        if (Build.VERSION.SDK_INT > 19) {
            TransitionInflater inflater = TransitionInflater.from(componentContext);
            setExitTransition(inflater.inflateTransition(R.transition.grid_exit_transition));
        }
    }

    @Override
    public void onDestroyView() {
        Timber.d("onDestroyView");
        // The adapter stops listening and is dropped and unset before super.onDestroyView, so
        // nothing here keeps the old list alive.
        if (adapter != null) {
            adapter.stopListening();
        }
        adapter = null;
        View rootView = getView();
        RecyclerView itemList = (RecyclerView) (rootView == null ? null : rootView.findViewById(R.id.item_list));
        if (itemList != null) {
            // Detaching the adapter from the list means the old list view holds no reference to
            // it.
            itemList.setAdapter(null);
        }
        View currentView = getView();
        RecyclerView item_list_ = (RecyclerView) (currentView != null ? currentView.findViewById(R.id.item_list) : null);
        if (item_list_ != null) {
            // This pairs with the addOnScrollListener in onViewCreated; the same listener instance
            // is added again to each new view.
            item_list_.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // redirect to the profile screen when photos require a signed-in user
        boolean redirectedToLogin;
        // The redirect happens only when the remote limits require login for photos and the user
        // is anonymous.
        if (getMainViewModel().getRemoteAppLimits().getPhotosRequiresLogin() && !AndroidUtilsKt.isNotAnonymous()) {
            NavController controller = NavHostFragment.findNavController(this);
            Bundle arguments = new Bundle();
            arguments.putBoolean("AUTO_EXIT", true);
            arguments.putBoolean("HIDE_ACTION_BUTTONS", true);
            controller.navigate(R.id.myProfileFragment, arguments, null, null);
            redirectedToLogin = true;
        } else {
            redirectedToLogin = false;
        }
        if (!redirectedToLogin) {

            // When media is disabled, this hides the list, shows the remote message and returns
            // before mediaViewModel is assigned or any observer is attached.
            if ((getMainViewModel().getRemoteAppLimits().getDisableMedia())) {
                View refreshRoot = getView();
                ((SwipeRefreshLayout) (refreshRoot == null ? null : refreshRoot.findViewById(R.id.refresh_layout))).setVisibility(View.GONE);
                View messageRoot = getView();
                ((TextView) (messageRoot == null ? null : messageRoot.findViewById(R.id.message_tv))).setVisibility(View.VISIBLE);
                View textRoot = getView();
                ((TextView) (textRoot != null ? textRoot.findViewById(R.id.message_tv) : null)).setText(getMainViewModel().getRemoteAppConfig().getDisableMediaMessage());
                return;
            }
            ViewModel viewModel = new ViewModelProvider(requireActivity()).get(MediaViewModel.class);

            mediaViewModel = (MediaViewModel) viewModel;
            // Order matters: the flag is read before it is set. On the first creation nothing is
            // postponed; on any later creation of this instance the transition waits for
            // onLoadCompleted.
            if (transitionPending) {
                postponeEnterTransition();
            }
            if (savedInstanceState == null) {
                transitionPending = true;
            }

            View listRoot = getView();
            ((RecyclerView) (listRoot == null ? null : listRoot.findViewById(R.id.item_list))).addOnLayoutChangeListener(new ScrollToPositionListener(MediaFragment.this));
            // Each new options value builds a fresh adapter and stops the one it replaces. The
            // transition flag is reset first so the new adapter's loads can start the transition
            // again.
            mediaViewModel.pagedList.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    h options = (h) o;
                    Timber.d("mediaViewModel mediaViewModel.loadOptions");
                    // The flag is reset first so the new adapter's first matching load can start
                    // the postponed transition again.
                    adapterCallbacks.onRefresh();
                    // The old adapter stops listening before it is replaced, so two adapters never
                    // listen at once.
                    if (adapter != null) {
                        adapter.stopListening();
                    }
                    adapter = new MediaAdapter(options, adapterCallbacks,
                            c.e(requireActivity().getApplicationContext()),
                            new LoadingStateHandler(MediaFragment.this));
                    if (adapter != null) {
                        adapter.startListening();
                    }
                    View currentView = getView();
                    ((RecyclerView) (currentView == null ? null : currentView.findViewById(R.id.item_list))).setAdapter(adapter);
                }
            });

            mediaViewModel.errorMessage.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    String it = (String) o;
                    Toast.makeText(MediaFragment.this.requireContext(), (CharSequence) it, Toast.LENGTH_SHORT).show();
                }
            });

            mediaViewModel.loading.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    Boolean it = (Boolean) o;
                    View currentView = getView();
                    // Loading true disables the swipe gesture and shows the spinner; false enables
                    // the gesture and hides the spinner.
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) (currentView == null ? null
                            : currentView.findViewById(R.id.refresh_layout));
                    if (refreshLayout != null) {
                        refreshLayout.setEnabled(!it);
                    }
                    View laterView = getView();
                    refreshLayout = (SwipeRefreshLayout) (laterView != null
                            ? laterView.findViewById(R.id.refresh_layout) : null);
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(it);
                    }
                }
            });

            // Type 0 refreshes the adapter on a reload event, and type 1 schedules a scroll to top
            // on a status event.
            mediaViewModel.event.observe(getViewLifecycleOwner(), new ObserverCallback(0, MediaFragment.this));
            mediaViewModel.status.observe(getViewLifecycleOwner(), new ObserverCallback(1, MediaFragment.this));

            View scrollRoot = getView();
            RecyclerView item_list = (RecyclerView) (scrollRoot == null ? null : scrollRoot.findViewById(R.id.item_list));
            if (item_list != null) {
                item_list.addOnScrollListener(scrollListener);
            }
            View swipeRoot = getView();
            ((SwipeRefreshLayout) (swipeRoot == null ? null : swipeRoot.findViewById(R.id.refresh_layout))).setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public final void onRefresh() {
                            // Pull to refresh asks the view model to reload.
                            mediaViewModel.reload();
                        }
                    }
            );
            View toolbarRoot = getView();
            Toolbar toolbar = (Toolbar) (toolbarRoot != null ? toolbarRoot.findViewById(R.id.toolbar) : null);
            if (toolbar != null) {
                // Posting delays the runnable until the toolbar's queue runs it, after the current
                // layout pass.
                toolbar.post(new ToolbarColorRunnable(MediaFragment.this));
            }
        }
    }
}

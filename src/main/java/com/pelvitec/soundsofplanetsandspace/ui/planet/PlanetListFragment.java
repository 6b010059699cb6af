/*
 * Shows the planet list in a RecyclerView over an animated background image and reacts to shared
 * view model state. UserAccountViewModel and MainActivityViewModel come from the activity's store,
 * while PlanetListVM lives in the fragment's own store. onViewCreated wires LiveData observers
 * that rebuild or refresh the adapter, reload the planet list when the user account reports true,
 * and route detail events to a scroll observer. The list's scroll position travels through
 * MainActivityViewModel: onDestroyView saves the layout manager state there, and the next
 * onViewCreated restores it once.
 */
package com.pelvitec.soundsofplanetsandspace.ui.planet;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.Event;
import app.ui.planet.PlanetScrollObserver;
import app.ui.planet.PlanetFragmentBase;
import app.ui.planet.PlanetListImageListener;
import app.ui.planet.list.AstronomicalObjectsAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.planet.viewmodel.PlanetListVM;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import unnamed.AndroidUtilsKt;

public final class PlanetListFragment extends PlanetFragmentBase {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Kept on the fragment, which outlives its views, so a recreated view reuses it when the same
     * list instance is delivered again.
     */
    public AstronomicalObjectsAdapter adapter;
    /**
     * Kind 0 of both providers resolves store and factory from requireActivity, so this view model
     * is shared with the activity. The lazy must first be read while the fragment is attached.
     */
    public final Lazy userAccountViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(UserAccountViewModel.class),
            new ViewModelStoreProvider(0, this),
            new ViewModelFactoryProvider(0, this));
    public final Lazy mainActivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
            new ViewModelStoreProvider(1, this),
            new ViewModelFactoryProvider(1, this));
    /**
     * Set in the constructor because its store producer needs this fragment. The null factory
     * producer makes the lazy fall back to the fragment's own default factory.
     */
    public final Lazy planetListViewModel;

    public PlanetListFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        planetListViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PlanetListVM.class),
                new ViewModelStoreProvider(2, ownerProducer), null);
    }

    /**
     * Resolves the activity-scoped lazy, and the adapter listener and ActionClickListener reach
     * the shared state through it.
     */
    public final MainActivityViewModel getMainViewModel() {
        return (MainActivityViewModel) mainActivityViewModel.getValue();
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_home_new, container, false);
    }

    @Override
    public void onDestroyView() {
        // The view still exists before super.onDestroyView, so the list's layout state is read
        // here. When no list or layout manager is found, any earlier saved state is left as it is.
        View view = getView();
        Parcelable state = null;
        RecyclerView planetList = (RecyclerView) (view == null ? null : view.findViewById(R.id.planet_list));
        if (planetList != null) {
            RecyclerView.LayoutManager lm = planetList.getLayoutManager();
            if (lm != null) {
                state = lm.onSaveInstanceState();
            }
        }
        if (null != state) {
            getMainViewModel().setSavedState(state);
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        // Pauses the background's pan-and-zoom animation under memory pressure, and a missing view
        // is skipped.
        super.onLowMemory();
        View view = getView();
        KenBurnsView background = (KenBurnsView) (view == null ? null : view.findViewById(R.id.planet_background_iv));
        if (background != null) {
            background.pause();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fixed size lets RecyclerView skip relaying out itself when item contents change.
        View root = getView();
        ((RecyclerView) (root == null ? null : root.findViewById(R.id.planet_list))).setHasFixedSize(true);

        ((UserAccountViewModel) userAccountViewModel.getValue()).getCombinedLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean it = (Boolean) o;
                // Only true triggers a reload of the planet list, and false is ignored.
                if (it) {
                    ((PlanetListVM) planetListViewModel.getValue()).updatePlanetList();
                }
            }
        });

        // The background stays paused while its image loads, and the image listener receives this
        // fragment.
        View backgroundRoot = getView();
        ((KenBurnsView) (backgroundRoot == null ? null : backgroundRoot.findViewById(R.id.planet_background_iv))).pause();

        View imageRoot = getView();
        // With crossfade off, the 300 ms transition fades the new drawable in over the placeholder
        // instead of fading both.
        Glide.with(this)
            .load(R.drawable.black2)
            .apply(AndroidUtilsKt.getImageOptions())
            .transition(
                new DrawableTransitionOptions().transition(
                    new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()
                )
            )
            .listener(new PlanetListImageListener(this))
            .into((ImageView) (imageRoot == null ? null : imageRoot.findViewById(R.id.planet_background_iv)));

        // Fires again for each new list and after view recreation; the adapter is built for each
        // new list and reused when the same list is delivered again.
        getMainViewModel().getListOfObjects().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List it = (List) o;
                View progressRoot = PlanetListFragment.this.getView();
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) (progressRoot == null ? null
                        : progressRoot.findViewById(R.id.progress_bar));
                // The progress bar is hidden on every delivery, whether the list is empty or not.
                progressBar.hide();

                if (!it.isEmpty()) {
                    // This is a reference comparison, so an equal but different list instance
                    // still builds a new adapter.
                    if (null == adapter || adapter.astronomicalObjects != it) {
                        PlanetAdapterListener adapterListener = new PlanetAdapterListener(PlanetListFragment.this);
                        RequestManager requestManager = Glide.with(PlanetListFragment.this);
                        adapter = new AstronomicalObjectsAdapter(adapterListener, it, requestManager);
                        // RecyclerView waits to restore saved layout state until the adapter has
                        // items.
                        adapter.setStateRestorationPolicy(
                            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
                    }
                    View listRoot = PlanetListFragment.this.getView();
                    RecyclerView planetList = (RecyclerView) (listRoot == null ? null : listRoot.findViewById(R.id.planet_list));
                    // Set even when the adapter is reused, since a recreated view has a new
                    // RecyclerView without one.
                    if (planetList != null) {
                        planetList.setAdapter(adapter);
                    }
                    LiveData<Event<String>> openDetailsEventLive = getMainViewModel().getOpenDetailScreenSingleEvent();
                    // The observer added for an earlier list is removed first, so only one is
                    // attached to this lifecycle.
                    openDetailsEventLive.removeObservers(getViewLifecycleOwner());
                    openDetailsEventLive.observe(
                        getViewLifecycleOwner(),
                        new PlanetScrollObserver(PlanetListFragment.this)
                    );
                } else {
                    // An empty list only shows a toast and leaves any current adapter on screen.
                    FragmentActivity activity = requireActivity();
                    AndroidUtilsKt.showToast(activity, "Failed to load planets data. Try after sometime.", 0);
                }
            }
        });

        getMainViewModel().getAdapterUpdateLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // A null content does nothing. An empty list refreshes every row; otherwise each
                // non-null index is refreshed alone, so [2, null, 5] notifies rows 2 and 5.
                List indices = (List) ((Event) o).getContentIfNotHandled();
                if (indices != null) {
                    Timber.d("updateAdapter it.isEmpty() = " + indices.isEmpty());
                    if (indices.isEmpty()) {
                        View listRoot = PlanetListFragment.this.getView();
                        RecyclerView.Adapter listAdapter = ((RecyclerView) (listRoot == null ? null
                                : listRoot.findViewById(R.id.planet_list))).getAdapter();
                        if (listAdapter != null) {
                            listAdapter.notifyDataSetChanged();
                        }
                    } else {
                        for (Integer index : (List<Integer>) indices) {
                            if (index == null) {
                                continue;
                            }
                            // The adapter is looked up again for each index, and rows are skipped
                            // while none is set.
                            View listRoot = PlanetListFragment.this.getView();
                            RecyclerView.Adapter listAdapter = ((RecyclerView) (listRoot == null ? null
                                    : listRoot.findViewById(R.id.planet_list))).getAdapter();
                            if (listAdapter == null) {
                                continue;
                            }
                            listAdapter.notifyItemChanged(index);
                        }
                    }
                }
            }
        });

        // how_iv opens the config-driven explanation dialog, and back_iv opens the exit prompt.
        View howRoot = getView();
        ((ImageView) (howRoot == null ? null : howRoot.findViewById(R.id.how_iv)))
                .setOnClickListener(new ActionClickListener(0, this));
        View backRoot = getView();
        ((ImageView) (backRoot == null ? null : backRoot.findViewById(R.id.back_iv)))
                .setOnClickListener(new ActionClickListener(1, this));

        Parcelable savedState = getMainViewModel().getSavedState();
        // Restored after the adapter may have been set. Clearing it afterwards keeps a later view
        // creation from jumping back to this old position.
        if (savedState != null) {
            View listRoot = getView();
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) (listRoot == null ? null
                    : listRoot.findViewById(R.id.planet_list))).getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(savedState);
            }
            // Consume the saved state
            getMainViewModel().setSavedState(null);
        }
    }

    /**
     * Holds the fragment weakly, so each callback returns early once the fragment is gone and the
     * adapter keeps no strong path to it.
     */
    public static final class PlanetAdapterListener implements AstronomicalObjectsAdapter.PlanetItemListener {
        public final WeakReference<Fragment> fragmentRef;

        public PlanetAdapterListener(Fragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onImageLoaded(ImageView view, int index) {
        }

        @Override
        public void onTouchReleased(View view, int index) {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            MainActivityViewModel mainViewModel = ((PlanetListFragment) fragment).getMainViewModel();
            // Setting the position and launching the rocket happen together on each touch release.
            mainViewModel.getCurrentPositionLive().setValue(index);
            // Set after the position, so an observer of the launch flag that reads the current
            // position sees this index.
            mainViewModel.getRocketLaunched().setValue(Boolean.TRUE);
        }

        /**
         * The tapped index and object go into a MediaRequestItem inside an Event posted on the
         * activity-scoped media request LiveData. Nothing happens if the fragment is gone.
         */
        @Override
        public void onPlayClicked(
            int index,
            AstronomicalObjects astronomicalObjects
        ) {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            ((PlanetListFragment) fragment).getMainViewModel().getMediaRequest().setValue(
                new Event<>(new MediaRequestItem(index, astronomicalObjects)));
        }
    }

}

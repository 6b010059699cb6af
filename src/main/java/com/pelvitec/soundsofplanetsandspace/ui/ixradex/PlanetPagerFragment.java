/*
 * Hosts a ViewPager2 with one page per object in the activity-scoped MainActivityViewModel's list,
 * built by PlanetDetailPagerAdapter. The current page is restored from the view model's current
 * position and written back to it. Swiping is turned off, so pages change only through next-icon
 * events that detail pages post. Each such event moves the pager one page back or forward with
 * animation.
 */
package com.pelvitec.soundsofplanetsandspace.ui.ixradex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.ixradex.adapter.NextIconClicked;

import app.glide.Event;
import app.ixradex.BasePlanetPagerFragment;
import app.ui.planet.list.PlanetDetailPagerAdapter;

import java.util.List;

import androidx.lifecycle.Observer;

import y.q.c.j;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PlanetPagerFragment extends BasePlanetPagerFragment {

    /**
     * Resolved only on the first getViewModel call, which must come after attachment because both
     * providers call requireActivity.
     */
    public final Lazy viewModelLazy;


    public static final int DEFAULT_POSITION = 0;

    public PlanetPagerFragment() {
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new PlanetPagerStoreProvider(this), new PlanetPagerFactoryProvider(this));
    }


    public final MainActivityViewModel getViewModel() {
        return (MainActivityViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_planet_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The object list must be set before this view is created; its size fixes the adapter's
        // page count.
        final List<AstronomicalObjects> items = getViewModel().getListOfObjects().getValue();
        j.c(items);
        ViewPager2 pager = ((ViewPager2) getView().findViewById(R.id.view_pager));
        pager.setAdapter(new PlanetDetailPagerAdapter(this, items.size()));
        // A null saved position opens the first page; passing false jumps straight there without
        // scrolling through the pages in between.
        Number pos = (Number) getViewModel().getCurrentPositionLive().getValue();
        pager.setCurrentItem(pos != null ? pos.intValue() : DEFAULT_POSITION, false);
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                // Keeps the view model's position in step with the pager so the same page can be
                // restored when the view is recreated.
                getViewModel().getCurrentPositionLive().setValue(position);
            }
        };
        ((ViewPager2) getView().findViewById(R.id.view_pager)).registerOnPageChangeCallback(pageChangeCallback);
        ((ViewPager2) getView().findViewById(R.id.view_pager)).setUserInputEnabled(false);
        // getContentIfNotHandled yields null for an event already consumed, so a replayed last
        // value, for example after the view is recreated, does not move the pager again.
        getViewModel().getNextIconClickLiveEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(final Object event) {
                final Fragment fragment = PlanetPagerFragment.this;
                final NextIconClicked clicked;
                if ((clicked = (NextIconClicked) ((Event<?>) (event)).getContentIfNotHandled()) != null) {
                    int nextPosition;
                    // Action -1 steps back one page, and every other action, including 0 and 1,
                    // steps forward one page; for example, from page 2, action 1 gives page 3.
                    switch (clicked.getAction()) {
                        case -1:
                            nextPosition = ((ViewPager2) fragment.getView().findViewById(R.id.view_pager)).getCurrentItem() - 1;
                            break;
                        case 0:
                        default:
                            nextPosition = ((ViewPager2) fragment.getView().findViewById(R.id.view_pager)).getCurrentItem() + 1;
                            break;
                        case 1:
                            nextPosition = ((ViewPager2) fragment.getView().findViewById(R.id.view_pager)).getCurrentItem() + 1;
                    }
                    View root = fragment.getView();
                    ViewPager2 pager = (ViewPager2) (root != null ? root.findViewById(R.id.view_pager) : null);
                    // The target is not clamped here; ViewPager2 clamps it to the adapter's range,
                    // so stepping back from page 0 stays on page 0.
                    if (pager != null) {
                        pager.setCurrentItem(nextPosition, true);
                    }
                }
            }
        });
    }

}

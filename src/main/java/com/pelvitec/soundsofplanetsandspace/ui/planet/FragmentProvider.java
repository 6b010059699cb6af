/*
 * Wraps a fragment as a zero-argument Kotlin function that returns it, which lets
 * PlanetListFragment scope a view model to its own store.
 */
package com.pelvitec.soundsofplanetsandspace.ui.planet;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

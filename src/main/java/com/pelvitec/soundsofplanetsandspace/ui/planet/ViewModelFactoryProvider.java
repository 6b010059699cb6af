/*
 * Picks its result by kind, but kinds 0 and 1 return the same thing, taken from requireActivity
 * when the lazy is first read, which throws if the fragment is not attached. PlanetListFragment
 * uses 0 for the user account view model and 1 for the main activity one.
 */
package com.pelvitec.soundsofplanetsandspace.ui.planet;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default view model factory to the fragment's view model lazies.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object fragment;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0) {
            // Any kind other than 0 or 1 throws.
            if (kind != 1) {
                throw null;
            }
            ComponentActivity activity = ((Fragment) fragment).requireActivity();
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
        ComponentActivity activity = ((Fragment) fragment).requireActivity();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryProvider(int kind, Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }
}

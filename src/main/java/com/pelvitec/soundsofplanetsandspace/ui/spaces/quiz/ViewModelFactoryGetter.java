/*
 * Supplies the ViewModelProvider.Factory for QuizStartFragment's view model lazies: kind 0 serves
 * QuizViewModel and kind 1 serves MainActivityViewModel. Both return the owning fragment's
 * activity default factory, so both models are built the way the activity would build them.
 * requireActivity throws if the fragment is detached, and any other kind throws a
 * NullPointerException.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda
implements Function0 {
    public final int kind;
    public final Object owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ComponentActivity activity = ((Fragment) this.owner).requireActivity();
                ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 1: {
                ComponentActivity activity = ((Fragment) this.owner).requireActivity();
                ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }
        throw null;
    }

    public ViewModelFactoryGetter(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}

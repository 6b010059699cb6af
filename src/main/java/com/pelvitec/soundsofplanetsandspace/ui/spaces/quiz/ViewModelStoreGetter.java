/*
 * Supplies the ViewModelStore for QuizStartFragment's view model lazies, where kind 0
 * (QuizViewModel) and kind 1 (MainActivityViewModel) both return the activity's store. Models in
 * it are shared with anything else using that store and live until that store is cleared, which is
 * why the fragment resets state such as interrupted itself. Any other kind throws a
 * NullPointerException.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda
implements Function0 {
    public final int kind;
    public final Object owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ComponentActivity activity = ((Fragment) this.owner).requireActivity();
                ViewModelStore viewModelStore = activity.getViewModelStore();
                return viewModelStore;
            }
            case 1: {
                ComponentActivity activity = ((Fragment) this.owner).requireActivity();
                ViewModelStore viewModelStore = activity.getViewModelStore();
                return viewModelStore;
            }
        }
        throw null;
    }

    public ViewModelStoreGetter(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}

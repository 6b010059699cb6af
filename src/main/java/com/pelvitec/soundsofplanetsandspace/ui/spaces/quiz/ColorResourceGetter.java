/*
 * Supplies a color int on demand for a QuizStartFragment, which wraps each instance in a lazy
 * holder: kind 0 resolves deep_orange and kind 1 resolves white. Any other kind throws a
 * NullPointerException.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz;

import android.content.Context;

import com.pelvitec.soundsofplanetsandspace.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class ColorResourceGetter extends Lambda
implements Function0 {
    public final int kind;
    public final Object owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // the value must first be read while the fragment is attached.
                Context context = ((QuizStartFragment) this.owner).requireActivity();
                return ContextCompat.getColor(context, R.color.deep_orange);
            }
            case 1: {
                Context context = ((QuizStartFragment) this.owner).requireActivity();
                // The int is returned boxed as an Integer, which is why readers cast the value to
                // Number.
                return ContextCompat.getColor(context, R.color.white);
            }
        }
        throw null;
    }

    public ColorResourceGetter(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}

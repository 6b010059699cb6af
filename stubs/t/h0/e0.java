/* Stand-in for the obfuscated name of androidx.transition.TransitionInflater (its constructor is private, so a
   holder of TransitionInflater.from(context)): c(id) is inflateTransition. */
package t.h0;

import android.content.Context;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

public final class e0 {
    private final TransitionInflater inflater;

    public e0(Context context) {
        this.inflater = TransitionInflater.from(context);
    }

    /** inflateTransition */
    public Transition c(int resource) {
        return inflater.inflateTransition(resource);
    }
}

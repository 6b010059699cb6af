/* Stand-in for the obfuscated name of com.bumptech.glide.request.target.CustomTarget: the real class, whose
   onResourceReady / onLoadCleared call the obfuscated b / f that the project's targets override. */
package e.c.a.r.i;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c<Z> extends CustomTarget<Z> implements h<Z> {
    /** onResourceReady */
    public abstract void b(Z resource, e.c.a.r.j.d<? super Z> transition);

    /** onLoadCleared */
    public abstract void f(Drawable placeholder);

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        b(resource, e.c.a.r.j.d.of(transition));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        f(placeholder);
    }
}

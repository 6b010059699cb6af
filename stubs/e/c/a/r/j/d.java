/* Stand-in for the obfuscated name of com.bumptech.glide.request.transition.Transition: the real interface; of()
   shows a transition Glide hands over under this name. */
package e.c.a.r.j;

import com.bumptech.glide.request.transition.Transition;

public interface d<R> extends Transition<R> {
    @SuppressWarnings("unchecked")
    static <R> d<R> of(Transition<R> transition) {
        if (transition == null || transition instanceof d) {
            return (d<R>) transition;
        }
        return transition::transition;
    }
}

/* Stand-in for the obfuscated name of com.bumptech.glide.load.engine.GlideException (a final class): carries the
   real exception as its cause. */
package e.c.a.n.v;

import com.bumptech.glide.load.engine.GlideException;

public final class r extends Exception {
    public r(GlideException exception) {
        super(exception.getMessage(), exception);
    }
}

/* Stand-in for the obfuscated name of com.bumptech.glide.request.RequestListener: the real interface, whose methods
   call the obfuscated a (onResourceReady) / b (onLoadFailed) that the project's listeners implement. */
package e.c.a.r;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import e.c.a.n.v.r;
import e.c.a.r.i.h;

public interface d<R> extends RequestListener<R> {
    /** onLoadFailed */
    boolean b(r error, Object model, h<R> target, boolean isFirstResource);

    /** onResourceReady */
    boolean a(R resource, Object model, h<R> target, e.c.a.n.a dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return b(e == null ? null : new r(e), model, h.of(target), isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
                                    boolean isFirstResource) {
        return a(resource, model, h.of(target), e.c.a.n.a.valueOf(dataSource.name()), isFirstResource);
    }
}

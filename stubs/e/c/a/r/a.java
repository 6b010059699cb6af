/* Stand-in for the obfuscated name of com.bumptech.glide.request.BaseRequestOptions: each option is kept in a real
   RequestOptions, which a request built by e.c.a.i hands to Glide. */
package e.c.a.r;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.function.UnaryOperator;

import e.c.a.n.o;
import e.c.a.n.t_2;
import e.c.a.n.v.k;
import e.c.a.n.x.c.m;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class a<T extends a<T>> implements Cloneable {
    /** isLocked */
    public boolean z;
    /** isScaleOnlyOrNoTransform */
    public boolean E;
    /** isAutoCloneEnabled */
    public boolean autoCloneEnabled;
    /** The options themselves, as Glide reads them. */
    public RequestOptions options = new RequestOptions();

    /** apply */
    public a a(a other) {
        return edit(opts -> opts.apply(other.options));
    }

    /** autoClone */
    public a b() {
        if (z && !autoCloneEnabled) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        autoCloneEnabled = true;
        return i();
    }

    /** centerInside */
    public a c() {
        a result = z(m.b, new e.c.a.n.x.c.j());
        // E is set only here, and no other transform in this stub clears it, unlike Glide, where a
        // required transform sets isScaleOnlyOrNoTransform back to false; the wrapped
        // RequestOptions still keeps its own flag, so only E can go stale.
        result.E = true;
        return result;
    }

    /** clone */
    public a d_5() {
        return copy();
    }

    /** decode */
    public a e(Class<?> resourceClass) {
        return edit(opts -> opts.decode(resourceClass));
    }

    /** diskCacheStrategy */
    public a f(k strategy) {
        return edit(opts -> opts.diskCacheStrategy(strategy));
    }

    /** downsample */
    public a g(m strategy) {
        return edit(opts -> opts.downsample(strategy));
    }

    /** lock */
    public a i() {
        z = true;
        return this;
    }

    /** optionalCenterCrop */
    public a j() {
        return edit(RequestOptions::optionalCenterCrop);
    }

    /** optionalCenterInside */
    public a k() {
        return edit(RequestOptions::optionalCenterInside);
    }

    /** optionalFitCenter */
    public a l() {
        return edit(RequestOptions::optionalFitCenter);
    }

    /** override(size) */
    public a n(int size) {
        return o(size, size);
    }

    /** override(width, height) */
    public a o(int width, int height) {
        return edit(opts -> opts.override(width, height));
    }

    /** placeholder(resourceId) */
    public a p(int resourceId) {
        return edit(opts -> opts.placeholder(resourceId));
    }

    /** priority */
    public a q(e.c.a.g priority) {
        return edit(opts -> opts.priority(Priority.valueOf(priority.name())));
    }

    /** set */
    public a s(o option, Object value) {
        return edit(opts -> opts.set(option.option, value));
    }

    /** signature */
    public a t(e.c.a.n.m key) {
        return edit(opts -> opts.signature(key));
    }

    /** sizeMultiplier */
    public a u(float sizeMultiplier) {
        return edit(opts -> opts.sizeMultiplier(sizeMultiplier));
    }

    /** skipMemoryCache */
    public a v(boolean skip) {
        return edit(opts -> opts.skipMemoryCache(skip));
    }

    /** transform */
    public a w(t_2 transformation) {
        return x(transformation, true);
    }

    /** transform(transformation, isRequired) */
    public a x(t_2 transformation, boolean isRequired) {
        return edit(opts -> isRequired ? opts.transform(transformation) : opts.optionalTransform(transformation));
    }

    /** transform(downsampleStrategy, transformation) */
    public a z(DownsampleStrategy strategy, t_2 transformation) {
        return edit(opts -> opts.downsample(strategy).transform(transformation));
    }

    /** useUnlimitedSourceGeneratorsPool */
    public a B(boolean flag) {
        return edit(opts -> opts.useUnlimitedSourceGeneratorsPool(flag));
    }

    /** Changes the options of this object (or of a copy, once auto-clone is on), as every Glide option does. */
    protected final a edit(UnaryOperator<RequestOptions> change) {
        if (autoCloneEnabled) {
            return copy().edit(change);
        }
        if (z) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
        options = change.apply(options);
        return this;
    }

    /** A copy with its own options, unlocked. */
    protected a copy() {
        try {
            a result = (a) super.clone();
            result.options = options.clone();
            result.z = false;
            result.autoCloneEnabled = false;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}

/* Stand-in for the obfuscated name of com.bumptech.glide.RequestManager: builds e.c.a.i requests, which load through
   the real RequestManager it carries. */
package e.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;

public class j {
    /** glide */
    public final c g_3;
    /** context */
    public final Context h;
    /** The real request manager the requests run on. */
    public final RequestManager requestManager;

    public j(c glide, e.c.a.o.h lifecycle, e.c.a.o.m treeNode, Context context) {
        this(glide, new RequestManager(glide.glide, lifecycle, treeNode, context), context);
    }

    public j(c glide, RequestManager requestManager, Context context) {
        this.g_3 = glide;
        this.requestManager = requestManager;
        this.h = context;
    }

    /** as */
    public <ResourceType> i<ResourceType> i(Class<ResourceType> resourceClass) {
        return new i<>(g_3, this, resourceClass, h);
    }

    /** asBitmap */
    @SuppressWarnings("unchecked")
    public i<Bitmap> j() {
        return (i<Bitmap>) i(Bitmap.class).e(Bitmap.class);
    }

    /** asDrawable */
    public i<Drawable> k() {
        return i(Drawable.class);
    }

    /** load(Uri) */
    public i<Drawable> m(Uri uri) {
        return k().L(uri);
    }

    /** load(Integer) */
    public i<Drawable> n(Integer resourceId) {
        return k().M(resourceId);
    }

    /** load(Object) */
    public i<Drawable> o(Object model) {
        return k().N(model);
    }

    /** load(String) */
    public i<Drawable> p(String model) {
        return k().O(model);
    }

    /** setRequestOptions */
    public void s(e.c.a.r.e_2 options) {
        requestManager.setDefaultRequestOptions(options.options);
    }
}

/* Stand-in for the obfuscated name of com.bumptech.glide.RequestBuilder: holds the model, listeners, thumbnail,
   transition and options as Glide's builder does, and into (H / J) hands them to a real RequestBuilder of the real
   RequestManager, which loads. */
package e.c.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.signature.AndroidResourceSignature;

import java.util.ArrayList;
import java.util.List;

import e.c.a.r.d;

@SuppressWarnings({"rawtypes", "unchecked"})
public class i<TranscodeType> extends e.c.a.r.a<i<TranscodeType>> implements Cloneable {
    /** transitionOptions */
    public k K;
    /** model */
    public Object L;
    /** requestListeners */
    public List<d<TranscodeType>> M;
    /** thumbnailBuilder */
    public i<TranscodeType> N;
    /** isDefaultTransitionOptionsSet */
    public boolean P;
    /** isModelSet */
    public boolean Q;
    /** thumbSizeMultiplier */
    public Float thumbSizeMultiplier;
    public final c glide;
    public final j requestManager;
    public final Class<TranscodeType> transcodeClass;
    public final Context context;

    // K stays null here, unlike Glide's builder, which starts with the request manager's default
    // transition options for the transcode class; a request still gets those defaults, because the
    // real builder made by as() in toRequestBuilder starts with them and K is only applied once S
    // has set it.
    public i(c glide, j requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        this.P = true;
    }

    /** addListener */
    public i<TranscodeType> C(d listener) {
        if (listener != null) {
            if (M == null) {
                M = new ArrayList<>();
            }
            M.add(listener);
        }
        return this;
    }

    /** apply */
    public i<TranscodeType> D_2(e.c.a.r.a options) {
        return (i<TranscodeType>) super.a(options);
    }

    /** apply, for options built with Glide's own RequestOptions */
    public i<TranscodeType> D_2(BaseRequestOptions<?> options) {
        return (i<TranscodeType>) edit(opts -> opts.apply(options));
    }

    /** into(Target) */
    public <Y extends Target> Y H(Y target) {
        return (Y) toRequestBuilder().into(target);
    }

    /** into(ImageView) */
    public ViewTarget<ImageView, TranscodeType> J(ImageView view) {
        return toRequestBuilder().into(view);
    }

    /** listener */
    public i<TranscodeType> K(d listener) {
        M = null;
        return C(listener);
    }

    /** load(Uri) */
    public i<TranscodeType> L(Uri uri) {
        return loadGeneric(uri);
    }

    /** load(Integer) */
    public i<TranscodeType> M(Integer resourceId) {
        return loadGeneric(resourceId).D_2(RequestOptions.signatureOf(AndroidResourceSignature.obtain(context)));
    }

    /** load(Object) */
    public i<TranscodeType> N(Object model) {
        return loadGeneric(model);
    }

    /** load(String) */
    public i<TranscodeType> O(String model) {
        return loadGeneric(model);
    }

    /** thumbnail(sizeMultiplier) */
    public i<TranscodeType> Q(float sizeMultiplier) {
        // No range check here, unlike Glide's thumbnail(float), which throws
        // IllegalArgumentException at once for a multiplier below 0 or above 1; in this stub that
        // throw comes only when toRequestBuilder hands the value on, that is, at H or J.
        thumbSizeMultiplier = sizeMultiplier;
        return this;
    }

    /** thumbnail(RequestBuilder) */
    public i<TranscodeType> R(i thumbnailRequest) {
        N = thumbnailRequest;
        return this;
    }

    /** transition */
    public i<TranscodeType> S(k transitionOptions) {
        K = transitionOptions;
        P = false;
        return this;
    }

    @Override
    public i<TranscodeType> clone() {
        return (i<TranscodeType>) copy();
    }

    @Override
    protected e.c.a.r.a copy() {
        i<TranscodeType> result = (i<TranscodeType>) super.copy();
        if (result.K != null) {
            result.K = (k) result.K.clone();
        }
        if (result.M != null) {
            result.M = new ArrayList<>(result.M);
        }
        if (result.N != null) {
            result.N = result.N.clone();
        }
        return result;
    }

    private i<TranscodeType> loadGeneric(Object model) {
        L = model;
        Q = true;
        return this;
    }

    /** The same request as a real RequestBuilder of the real RequestManager. */
    public RequestBuilder<TranscodeType> toRequestBuilder() {
        RequestBuilder<TranscodeType> request = requestManager.requestManager.as(transcodeClass).apply(options);
        if (K != null) {
            request = request.transition((TransitionOptions) K);
        }
        if (N != null) {
            request = request.thumbnail(N.toRequestBuilder());
        }
        if (thumbSizeMultiplier != null) {
            request = request.thumbnail(thumbSizeMultiplier);
        }
        if (M != null) {
            for (d<TranscodeType> listener : M) {
                request = request.addListener(listener);
            }
        }
        if (Q) {
            request = request.load(L);
        }
        return request;
    }
}

/* Stand-in for the obfuscated name of com.bumptech.glide.request.target.Target: the real interface; of() shows a
   target Glide hands over under this name. */
package e.c.a.r.i;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public interface h<R> extends Target<R> {
    static <R> h<R> of(Target<R> target) {
        if (target == null || target instanceof h) {
            return (h<R>) target;
        }
        // A target that does not implement h, such as the one into(ImageView) builds, reaches
        // listeners as a new wrapper on each call, so it is never the same object Glide holds,
        // unlike Glide, which hands listeners the target itself.
        return new Of<>(target);
    }

    /** A real target seen as h: every call goes to it. */
    final class Of<R> implements h<R> {
        private final Target<R> target;

        Of(Target<R> target) {
            this.target = target;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            target.onLoadStarted(placeholder);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            target.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(R resource, Transition<? super R> transition) {
            target.onResourceReady(resource, transition);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            target.onLoadCleared(placeholder);
        }

        @Override
        public void getSize(SizeReadyCallback cb) {
            target.getSize(cb);
        }

        @Override
        public void removeCallback(SizeReadyCallback cb) {
            target.removeCallback(cb);
        }

        @Override
        public void setRequest(Request request) {
            target.setRequest(request);
        }

        @Override
        public Request getRequest() {
            return target.getRequest();
        }

        @Override
        public void onStart() {
            target.onStart();
        }

        @Override
        public void onStop() {
            target.onStop();
        }

        @Override
        public void onDestroy() {
            target.onDestroy();
        }
    }
}

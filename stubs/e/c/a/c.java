/* Stand-in for the obfuscated name of com.bumptech.glide.Glide: carries the real Glide; c(context).g(fragment), e and f
   are Glide.with(fragment / context / view). */
package e.c.a;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class c {
    public final Glide glide;

    public c(Glide glide) {
        this.glide = glide;
    }

    /** getRetriever */
    public static Retriever c(Context context) {
        return new Retriever(new c(Glide.get(context)));
    }

    /** with(Context) */
    public static RequestManager e(Context context) {
        return Glide.with(context);
    }

    /** with(View) */
    public static j f(View view) {
        return new j(new c(Glide.get(view.getContext())), Glide.with(view), view.getContext());
    }

    /** Glide's RequestManagerRetriever as the code reaches it. */
    public static final class Retriever {
        private final c glide;

        Retriever(c glide) {
            this.glide = glide;
        }

        /** get(Fragment) */
        public j g(Fragment fragment) {
            // A new wrapper each call; Glide reuses one manager per fragment.
            return new j(glide, Glide.with(fragment), fragment.getContext());
        }
    }
}

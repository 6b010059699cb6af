/* Stand-in for com.bumptech.glide.Glide under its half-obfuscated name (package e.c.a): with(Context) hands on to the
   real Glide. */
package e.c.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return com.bumptech.glide.Glide.with(context);
    }
}

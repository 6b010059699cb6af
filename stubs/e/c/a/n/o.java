/* Stand-in for the obfuscated name of com.bumptech.glide.load.Option (a final class): carries the real option. */
package e.c.a.n;

import com.bumptech.glide.load.Option;

public final class o<T> {
    public final Option<T> option;

    public o(Option<T> option) {
        this.option = option;
    }
}

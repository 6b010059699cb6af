/* Stand-in for the obfuscated name of com.bumptech.glide.load.Key: the real interface. */
package e.c.a.n;

import com.bumptech.glide.load.Key;

public interface m extends Key {
}

/* Stand-in for the obfuscated name of com.bumptech.glide.load.engine.DiskCacheStrategy: the real class. */
package e.c.a.n.v;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class k extends DiskCacheStrategy {
}

/* Stand-in for the obfuscated name of com.bumptech.glide.load.resource.bitmap.DownsampleStrategy: the real class;
   b is its CENTER_INSIDE constant. */
package e.c.a.n.x.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class m extends DownsampleStrategy {
    public static final DownsampleStrategy b = DownsampleStrategy.CENTER_INSIDE;
}

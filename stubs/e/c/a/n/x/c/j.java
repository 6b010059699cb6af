/* Stand-in for the obfuscated name of com.bumptech.glide.load.resource.bitmap.CenterInside: the real transformation. */
package e.c.a.n.x.c;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

public class j extends CenterInside implements e.c.a.n.t_2<Bitmap> {
}

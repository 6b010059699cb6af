/* Stand-in for the obfuscated name of com.bumptech.glide.load.Transformation (R8 name "t"): the real interface. */
package e.c.a.n;

import com.bumptech.glide.load.Transformation;

public interface t_2<T> extends Transformation<T> {
}

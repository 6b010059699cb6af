/* Stand-in for the obfuscated name of com.bumptech.glide.manager.Lifecycle: the real interface. */
package e.c.a.o;

import com.bumptech.glide.manager.Lifecycle;

public interface h extends Lifecycle {
}

/* Stand-in for the obfuscated name of com.bumptech.glide.manager.RequestManagerTreeNode: the real interface. */
package e.c.a.o;

import com.bumptech.glide.manager.RequestManagerTreeNode;

public interface m extends RequestManagerTreeNode {
}

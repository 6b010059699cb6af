/* Stand-in for the obfuscated name of com.bumptech.glide.load.DataSource: the same constants, mapped by name. */
package e.c.a.n;

public enum a {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}

/* Stand-in for the obfuscated name of com.bumptech.glide.Priority: the same constants, handed on by name. */
package e.c.a;

public enum g {
    IMMEDIATE, HIGH, NORMAL, LOW
}

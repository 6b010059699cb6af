/* Stand-in for the obfuscated name of kotlin.text.Regex (a final class): g is its nativePattern. */
package y.w;

import java.util.regex.Pattern;

import kotlin.text.Regex;

public final class c {
    /** nativePattern */
    public final Pattern g;

    public c(String pattern) {
        this.g = new Regex(pattern).toPattern();
    }
}

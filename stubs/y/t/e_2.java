/* Stand-in for the obfuscated name of kotlin.ranges.IntRange (a final class): the range start..last, h being its
   last value. */
package y.t;

import kotlin.ranges.IntRange;

public final class e_2 {
    /** first */
    public final int g;
    /** last */
    public final int h;

    public e_2(int start, int endInclusive) {
        IntRange range = new IntRange(start, endInclusive);
        this.g = range.getFirst();
        this.h = range.getLast();
    }
}

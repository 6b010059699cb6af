/* Stand-in for the obfuscated name of org.threeten.bp.Instant (a final class): carries the real instant. */
package c0.b.a;

import org.threeten.bp.Instant;

public final class d {
    public final Instant instant;

    public d(Instant instant) {
        this.instant = instant;
    }

    /** ofEpochMilli */
    public static d u(long epochMilli) {
        return new d(Instant.ofEpochMilli(epochMilli));
    }
}

/* Stand-in for the obfuscated name of org.threeten.bp.ZoneId: carries the real zone (a ZoneOffset is a ZoneId too). */
package c0.b.a;

import org.threeten.bp.ZoneId;

public final class o {
    public final ZoneId zoneId;

    public o(ZoneId zoneId) {
        this.zoneId = zoneId;
    }

    /** systemDefault */
    public static o u() {
        return new o(ZoneId.systemDefault());
    }

    @Override
    public String toString() {
        return zoneId.toString();
    }
}

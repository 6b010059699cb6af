/* Stand-in for org.threeten.bp.LocalTime (a final class) under the obfuscated name its letter gives (the code reaches
   it only through LocalDateTime's time field): carries the real time. */
package c0.b.a;

import org.threeten.bp.LocalTime;

public final class g {
    public final LocalTime localTime;

    public g(LocalTime localTime) {
        this.localTime = localTime;
    }

    /** withHour */
    public g F(int hour) {
        return new g(localTime.withHour(hour));
    }

    /** withMinute */
    public g G(int minute) {
        return new g(localTime.withMinute(minute));
    }

    /** withNano */
    public g H(int nanoOfSecond) {
        return new g(localTime.withNano(nanoOfSecond));
    }

    /** withSecond */
    public g I(int second) {
        return new g(localTime.withSecond(second));
    }
}

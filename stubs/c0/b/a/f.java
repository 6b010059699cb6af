/* Stand-in for the obfuscated name of org.threeten.bp.LocalDateTime (a final class): carries the real date-time;
   g / h are its date and time fields. */
package c0.b.a;

import org.threeten.bp.LocalDateTime;

public final class f {
    public final LocalDateTime localDateTime;
    /** date */
    public final e_2 g_3;
    /** time */
    public final g h;

    public f(LocalDateTime localDateTime) {
        this.localDateTime = localDateTime;
        this.g_3 = new e_2(localDateTime.toLocalDate());
        this.h = new g(localDateTime.toLocalTime());
    }

    /** with(date, time) */
    public f O(e_2 date, g time) {
        return new f(LocalDateTime.of(date.localDate, time.localTime));
    }
}

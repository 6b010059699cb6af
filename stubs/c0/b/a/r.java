/* Stand-in for the obfuscated name of org.threeten.bp.ZonedDateTime (a final class): carries the real date-time;
   g / h / i are its date-time, offset and zone fields. */
package c0.b.a;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public final class r {
    public final ZonedDateTime zonedDateTime;
    /** dateTime */
    public final f g_3;
    /** offset */
    public final o h;
    /** zone */
    public final o i;

    public r(ZonedDateTime zonedDateTime) {
        this.zonedDateTime = zonedDateTime;
        this.g_3 = new f(zonedDateTime.toLocalDateTime());
        this.h = new o(zonedDateTime.getOffset());
        this.i = new o(zonedDateTime.getZone());
    }

    /** now */
    public static r I() {
        return new r(ZonedDateTime.now());
    }

    /** ofInstant(instant, zone) */
    public static r J(d instant, o zone) {
        return new r(ZonedDateTime.ofInstant(instant.instant, zone.zoneId));
    }

    /** ofLocal(localDateTime, zone, preferredOffset) */
    public static r K(f localDateTime, o zone, o preferredOffset) {
        return new r(ZonedDateTime.ofLocal(localDateTime.localDateTime, zone.zoneId,
                preferredOffset == null ? null : (ZoneOffset) preferredOffset.zoneId));
    }

    /** format */
    public String F(c0.b.a.t.a formatter) {
        return zonedDateTime.format(formatter.formatter);
    }
}

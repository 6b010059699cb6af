/* Stand-in for the obfuscated name of org.threeten.bp.temporal.ChronoUnit: the units the code names, measured by the
   real ChronoUnit of the same name. */
package c0.b.a.v;

import org.threeten.bp.temporal.ChronoUnit;

import c0.b.a.r;

public enum b {
    DAYS, HOURS;

    public long between(r start, r end) {
        return ChronoUnit.valueOf(name()).between(start.zonedDateTime, end.zonedDateTime);
    }
}

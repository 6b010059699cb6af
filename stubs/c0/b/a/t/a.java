/* Stand-in for the obfuscated name of org.threeten.bp.format.DateTimeFormatter (a final class): carries the real
   formatter; l is ISO_OFFSET_DATE_TIME, i is ISO_LOCAL_DATE. */
package c0.b.a.t;

import org.threeten.bp.format.DateTimeFormatter;

import c0.b.a.e_2;

public final class a {
    public static final a l_3 = new a(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    public static final a i_3 = new a(DateTimeFormatter.ISO_LOCAL_DATE);

    public final DateTimeFormatter formatter;

    public a(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    /** ofPattern */
    public static a b(String pattern) {
        return new a(DateTimeFormatter.ofPattern(pattern));
    }

    /** format */
    public String a(e_2 date) {
        return formatter.format(date.localDate);
    }
}

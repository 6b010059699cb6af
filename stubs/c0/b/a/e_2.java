/* Stand-in for the obfuscated name of org.threeten.bp.LocalDate (a final class, R8 name "e"): carries the real date;
   g / h / i are its year, month and day fields. */
package c0.b.a;

import org.threeten.bp.LocalDate;

public final class e_2 {
    public final LocalDate localDate;
    /** year */
    public final int g_3;
    /** month */
    public final short h_2;
    /** day */
    public final short i;

    public e_2(LocalDate localDate) {
        this.localDate = localDate;
        this.g_3 = localDate.getYear();
        this.h_2 = (short) localDate.getMonthValue();
        this.i = (short) localDate.getDayOfMonth();
    }

    /** now */
    public static e_2 N() {
        return new e_2(LocalDate.now());
    }

    /** of(year, month, dayOfMonth) */
    public static e_2 O(int year, int month, int dayOfMonth) {
        return new e_2(LocalDate.of(year, month, dayOfMonth));
    }

    /** toEpochDay */
    public long x() {
        return localDate.toEpochDay();
    }

    /** plusDays */
    public e_2 S(long days) {
        return new e_2(localDate.plusDays(days));
    }

    /** withMonth */
    public e_2 a0(int month) {
        return new e_2(localDate.withMonth(month));
    }

    /** withYear */
    public e_2 b0(int year) {
        return new e_2(localDate.withYear(year));
    }
}

/*
 * Holds one public constant, an array of four fixed integer values.
 */
package ui.attrs;

public final class ThemeAttributes {

    public static final int[] THEME_ATTRS = new int[]{
            2130968748,
            2130968749,
            2130968750,
            2130968751
    };

}

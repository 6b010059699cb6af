/* Stand-in for the obfuscated name of com.chibatching.kotpref.KotprefModel (R8 name "e"): the project's preference
   holders extend it, and their string preferences come from the real Kotpref. */
package e.d.a;

import com.chibatching.kotpref.KotprefModel;

public abstract class e_2 extends KotprefModel {
    /** The default constructor (context provider and preferences provider left to Kotpref). */
    public e_2(Object contextProvider, Object preferencesProvider, int defaultsMask) {
        // The providers are dropped even when given, while Kotpref would use them.
        super();
    }

    /** nullableStringPref$default: bit 1 default value, bit 2 key, bit 4 commitByDefault left to their defaults */
    public static e.d.a.i.a<String> b(e_2 model, String defaultValue, String key, boolean commitByDefault, int mask,
                                      Object marker) {
        return new e.d.a.i.a<>(model.nullableStringPref((mask & 1) != 0 ? null : defaultValue,
                (mask & 2) != 0 ? null : key, (mask & 4) != 0 ? model.getCommitAllPropertiesByDefault() : commitByDefault));
    }
}

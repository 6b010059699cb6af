/* Stand-in for the obfuscated name of com.chibatching.kotpref.pref.StringPref. */
package e.d.a.i;

import com.chibatching.kotpref.pref.StringPref;

public class c extends a<String> {
    public c(String defaultValue, String key, boolean commitByDefault) {
        super(new StringPref(defaultValue, key, commitByDefault));
    }
}

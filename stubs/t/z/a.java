/* Stand-in for the obfuscated name of androidx.preference.PreferenceManager: a(context) is
   getDefaultSharedPreferences. */
package t.z;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class a {
    private a() {
    }

    /** getDefaultSharedPreferences */
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

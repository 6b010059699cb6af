/* Stand-in for the obfuscated name of androidx.multidex.MultiDexApplication: the application base class. */
package t.v;

import androidx.multidex.MultiDexApplication;

public class b extends MultiDexApplication {
}

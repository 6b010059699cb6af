/* Stand-in for the obfuscated name of Cloud Functions' FirebaseFunctions (R8 name "i"): the class of the
   com.google.firebase.functions.FirebaseFunctions stand-in's instance, so FirebaseFunctions.getInstance() is one. */
package e.h.d.a0;

import com.google.firebase.functions.FirebaseFunctions;

public final class i extends FirebaseFunctions {
    public i() {
    }
}

/* Stand-in for the obfuscated name of Cloud Functions' HttpsCallableResult (R8 name "p"): the supertype of the
   com.google.firebase.functions.HttpsCallableResult stand-in (the code only names the type). */
package e.h.d.a0;

public abstract class p {
}

/* Stand-in for Cloud Functions' FirebaseFunctions (the library is not served): getHttpsCallable(name) gives a
   reference whose call runs that function here, on the Cloud Firestore stand-in's data (Callables). The instance is
   an e.h.d.a0.i, the class's obfuscated name, which the DI code asks for. */
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    protected FirebaseFunctions() {
    }

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new e.h.d.a0.i();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}

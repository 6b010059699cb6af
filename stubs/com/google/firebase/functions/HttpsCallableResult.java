/* Stand-in for Cloud Functions' HttpsCallableResult (the library is not served): the data a function returned. */
package com.google.firebase.functions;

public class HttpsCallableResult extends e.h.d.a0.p {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}

/* Stand-in for Cloud Functions' HttpsCallableReference (the library is not served): call(data) runs the named
   function (Callables) and gives its result. */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class HttpsCallableReference {
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return Callables.run(name, data).continueWith(DIRECT, new Continuation<Object, HttpsCallableResult>() {
            @Override
            public HttpsCallableResult then(Task<Object> task) {
                // The data is handed back as is, not passed through JSON as in Cloud Functions.
                return new HttpsCallableResult(task.getResult());
            }
        });
    }
}

// Stand-in for Play Core's tasks.OnSuccessListener (R8 name e.h.b.d.a.i.b): it is the real listener, whose onSuccess
// hands on to the R8 name a.
package e.h.b.d.a.i;

import com.google.android.play.core.tasks.OnSuccessListener;

public interface b extends OnSuccessListener<Object> {
    void a(Object result);

    @Override
    default void onSuccess(Object result) {
        a(result);
    }
}

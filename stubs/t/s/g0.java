/* Stand-in for the obfuscated name of androidx.lifecycle.Observer: implementers write a(value) (onChanged), and the
   real onChanged hands on to it, so they go to LiveData.observe as real observers. */
package t.s;

import androidx.lifecycle.Observer;

public interface g0<T> extends Observer<T> {
    /** onChanged */
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}

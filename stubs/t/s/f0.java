/* Stand-in for the obfuscated name of androidx.lifecycle.MutableLiveData: m(value) is setValue. */
package t.s;

import androidx.lifecycle.MutableLiveData;

public class f0<T> extends MutableLiveData<T> {
    public f0() {
        super();
    }

    /** setValue */
    public void m(T value) {
        setValue(value);
    }
}

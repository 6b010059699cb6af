/* Stand-in for the obfuscated name of com.chibatching.kotpref.pref.AbstractPref: a preference delegate that hands on
   to Kotpref's own. */
package e.d.a.i;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.reflect.KProperty;

public class a<T> implements y.r.b<Object, T> {
    private final AbstractPref<T> pref;

    public a(AbstractPref<T> pref) {
        this.pref = pref;
    }

    /** provideDelegate: binds the preference to its property's name */
    public a<T> f(Object thisRef, KProperty<?> property) {
        pref.provideDelegate((KotprefModel) thisRef, property);
        return this;
    }

    @Override
    public T b(Object thisRef, KProperty<?> property) {
        return pref.getValue((KotprefModel) thisRef, property);
    }

    @Override
    public void a(Object thisRef, KProperty<?> property, T value) {
        pref.setValue((KotprefModel) thisRef, property, value);
    }
}

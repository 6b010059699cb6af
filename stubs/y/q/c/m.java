/* Stand-in for the obfuscated name of kotlin.jvm.internal.MutablePropertyReference1Impl: a delegated property's
   reference, as the project's preference holders build it. */
package y.q.c;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KClass;

@SuppressWarnings("rawtypes")
public class m extends MutablePropertyReference1Impl implements y.u.g {
    public m(KClass owner, String name, String signature) {
        super(owner, name, signature);
    }
}

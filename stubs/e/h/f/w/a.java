/* Stand-in for the obfuscated name of com.google.gson.reflect.TypeToken: the real class, so a subclass keeps its type
   argument for Gson. */
package e.h.f.w;

import com.google.gson.reflect.TypeToken;

public class a<T> extends TypeToken<T> {
    protected a() {
        super();
    }
}

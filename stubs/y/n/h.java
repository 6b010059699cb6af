/* Stand-in for the obfuscated name of kotlin.collections.EmptyList: g_3 is its INSTANCE, emptyList(). */
package y.n;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class h {
    /** INSTANCE */
    public static final List g_3 = CollectionsKt.emptyList();

    private h() {
    }
}

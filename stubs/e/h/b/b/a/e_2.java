// Stand-in for Google Mobile Ads' AdRequest (R8 name e.h.b.b.a.e) and its Builder (e_2.a); new e_2(builder) is
// builder.build(). The request's targeting is read back as a.d (keywords) and a.e (location).
package e.h.b.b.a;

import android.location.Location;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class e_2 {
    public final Targeting a;

    public e_2(a builder) {
        this.a = new Targeting(Collections.unmodifiableSet(new HashSet<>(builder.a.d)), builder.a.e);
    }

    /** AdRequest.Builder */
    public static final class a {
        final Targeting a = new Targeting(new HashSet<>(), null);
    }

    /** What the request targets: d = keywords, e = location (null when none was set). */
    public static final class Targeting {
        public final Set<String> d;
        public final Location e;

        Targeting(Set<String> keywords, Location location) {
            this.d = keywords;
            this.e = location;
        }
    }
}

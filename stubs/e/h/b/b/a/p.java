// Stand-in for Google Mobile Ads' RequestConfiguration (R8 name e.h.b.b.a.p), built as
// RequestConfiguration.Builder builds it.
package e.h.b.b.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * a = tag for child-directed treatment, b = tag for under age of consent, c = max ad content rating, d = test device
 * ids. The last constructor argument is the builder's access marker, always null.
 */
public final class p {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public p(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
            List<String> testDeviceIds, Object accessMarker) {
        this.a = tagForChildDirectedTreatment;
        this.b = tagForUnderAgeOfConsent;
        this.c = maxAdContentRating;
        this.d = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
    }
}

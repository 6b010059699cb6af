// Stand-in for the ads identifier's AdvertisingIdClient (R8 name e.h.b.b.a.v.a) and its Info (a_2: a = id,
// b = limit-ad-tracking flag). The real-named AdvertisingIdClient.Info stand-in extends a_2, so both names fit.
package e.h.b.b.a.v;

public class a {
    public static class a_2 {
        public final String a;
        public final boolean b;

        public a_2(String advertisingId, boolean limitAdTrackingEnabled) {
            this.a = advertisingId;
            this.b = limitAdTrackingEnabled;
        }
    }
}

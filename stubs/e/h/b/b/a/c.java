// Stand-in for Google Mobile Ads' AdListener (R8 name e.h.b.b.a.c): s = onAdFailedToLoad, y = onAdLoaded,
// w = onAdLeftApplication (the banner was clicked). The AdView stand-in calls them.
package e.h.b.b.a;

public abstract class c {
    public void s(l loadAdError) {
    }

    public void y() {
    }

    public void w() {
    }
}

// Stand-in for Google Mobile Ads' LoadAdError (R8 name e.h.b.b.a.l): a = error code, b = message.
package e.h.b.b.a;

public final class l {
    public final int a;
    public final String b;

    public l(int code, String message) {
        this.a = code;
        this.b = message;
    }
}

// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (R8 name e.h.b.b.a.w.c): a = onInitializationComplete.
package e.h.b.b.a.w;

public interface c {
    void a(b initializationStatus);
}

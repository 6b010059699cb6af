// Stand-in for Google Mobile Ads' InitializationStatus (R8 name e.h.b.b.a.w.b): the banner stand-in has no mediation
// adapters, so the status carries nothing further.
package e.h.b.b.a.w;

public final class b {
}

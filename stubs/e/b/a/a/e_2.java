// Stand-in for Play Billing's BillingClientStateListener (R8 name e.b.a.a.e): a = onBillingSetupFinished,
// b = onBillingServiceDisconnected.
package e.b.a.a;

public interface e_2 {
    void a(g billingResult);

    void b();
}

// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (R8 name e.b.a.a.b): a = onAcknowledgePurchaseResponse.
package e.b.a.a;

public interface b {
    void a(g billingResult);
}

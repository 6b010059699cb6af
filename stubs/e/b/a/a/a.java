// Stand-in for Play Billing's AcknowledgePurchaseParams (R8 name e.b.a.a.a): a = purchase token.
package e.b.a.a;

public final class a {
    public String a;
}

// Stand-in for Play Billing's BillingResult (R8 name e.b.a.a.g): a = response code, b = debug message.
package e.b.a.a;

public final class g {
    public final int a;
    public final String b;

    public g(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}

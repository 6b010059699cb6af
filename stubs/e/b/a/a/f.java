// Stand-in for Play Billing's BillingFlowParams (R8 name e.b.a.a.f), filled in field by field as the inlined
// BillingFlowParams.Builder.build() does.
package e.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * a = the SKU has a package name, b = account id, c = obfuscated profile id, d = old SKU, e = old purchase token,
 * f = proration mode, g = SKU details, h = VR purchase flow.
 */
public final class f {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}

// Stand-in for Play Billing's SkuDetailsParams (R8 name e.b.a.a.i): a = SKU type, b = SKU ids.
package e.b.a.a;

import java.util.List;

public final class i {
    public String a;
    public List<String> b;
}

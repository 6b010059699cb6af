/* Stand-in for the obfuscated name of androidx.core.provider.FontRequest (a final class, so a holder of the real
   request built from the same provider authority, package, query and certificates). */
package t.i.g;

import androidx.core.provider.FontRequest;

public final class a {
    public final FontRequest request;

    public a(String providerAuthority, String providerPackage, String query, int certificatesResId) {
        this.request = new FontRequest(providerAuthority, providerPackage, query, certificatesResId);
    }
}

/* Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (the served library needs Play services): the deep link
   that a dynamic link resolved to. */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}

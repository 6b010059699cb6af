/* Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (the served library needs Play services): the dynamic
   link an intent carries is its data Uri, and a long link's "link" query parameter is the deep link it resolves to.
   An intent without data has no link (the result is null, as in the library). */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        // Short links stay unresolved; the library expands them.
        String link = data.getQueryParameter("link");
        return Tasks.forResult(new PendingDynamicLinkData(link == null ? data : Uri.parse(link)));
    }
}

/*
 * Click handler that opens the store's subscription management page through a VIEW intent.
 */
package app.profile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;

import unnamed.AndroidUtilsKt;

public final class ManageSubscriptionClickListener implements android.view.View.OnClickListener {
    public final MyProfileFragment fragment;

    public ManageSubscriptionClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View it) {
        MyProfileFragment fragment = this.fragment;

        try {
            fragment.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions"))));
        } catch (ActivityNotFoundException exception) {
            AndroidUtilsKt.showToast(fragment.requireActivity(), "Can't open the Store", 0);
            exception.printStackTrace();
        }

    }
}

/*
 * Success callback that restyles the profile's manage_bt button from the premiumUser and
 * guestPremiumUser entries in the result's b map. If either flag is true, the button gets #e4bc7e
 * text, no stroke, a premium label, the tag SPECIAL and is disabled. If neither is true, a button
 * still tagged SPECIAL is reset to white text, a stroke of dpToPx(1), the label Manage
 * Subscription and a null tag. The tag records that the premium styling is applied, so repeated
 * results only reset once.
 */
package app.profile;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;

import e.h.b.b.m.g;
import e.h.d.q.t_2;

import unnamed.AndroidUtilsKt;

import y.q.c.j;

public final class PremiumStatusListener implements g {
    public final MyProfileFragment fragment;

    public PremiumStatusListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    public void a(Object result) {
        t_2 documentSnapshot = (t_2)result;
        j.e(documentSnapshot, "it");
        Object value = documentSnapshot.b.get("premiumUser");
        // A missing entry or a non-Boolean value counts as false. For example, a stored string
        // "true" does not make the user premium.
        Boolean premiumFlag = value instanceof Boolean ?  (Boolean)value : null;
        boolean premiumuser = premiumFlag == null ? false : premiumFlag.booleanValue();
        value = documentSnapshot.b.get("guestPremiumUser");
        Boolean guestPremiumFlag = value instanceof Boolean ? (Boolean)value : null;
        boolean guestpremiumuser = guestPremiumFlag == null ? false : guestPremiumFlag;
        String label;
        View root;
        // The guest flag takes priority: with both flags true, the label is Special Premium User.
        if (premiumuser || guestpremiumuser) {
            root = this.fragment.getView();
            // This reference is kept only for the setText call below; the other steps look the
            // same button up again by id.
            Button manageButton = (MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt));
            if (guestpremiumuser) {
                root = this.fragment.getView();
                ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setTextColor(Color.parseColor("#e4bc7e"));
                root = this.fragment.getView();
                ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setStrokeWidth(0);
                root = this.fragment.getView();
                ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setTag("SPECIAL");
                label = "Special Premium User";
            } else {
                root = this.fragment.getView();
                ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setTag("SPECIAL");
                root = this.fragment.getView();
                ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setTextColor(Color.parseColor("#e4bc7e"));
                root = this.fragment.getView();
                ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setStrokeWidth(0);
                label = "Super Premium User";
            }

            manageButton.setText((CharSequence)label);
            root = this.fragment.getView();
            ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setEnabled(false);
        } else {
            root = this.fragment.getView();
            // Only a button tagged SPECIAL is reset, so a non-premium result on a button that is
            // already plain changes nothing.
            if ((j.a(((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).getTag(), "SPECIAL"))) {
                root = this.fragment.getView();
                ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setTextColor(-1);
                root = this.fragment.getView();
                ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setStrokeWidth(AndroidUtilsKt.dpToPx(1));
                root = this.fragment.getView();
                ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setText((CharSequence)"Manage Subscription");
                root = this.fragment.getView();
                ((MaterialButton)(root == null ? null : root.findViewById(R.id.manage_bt))).setTag((Object)null);
            }
        }
    }
}

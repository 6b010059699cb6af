package app.spaces.coroutines;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.SpaceHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RateAppAction extends Lambda implements Function0 {
    public final SpaceHomeFragment fragment;

    public RateAppAction(SpaceHomeFragment spaceHomeFragment) {
        super(0);
        this.fragment = spaceHomeFragment;
    }

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        // Open the store app first and fall back to the web listing
        try {
            // requireActivity needs the fragment to be attached and throws IllegalStateException
            // otherwise.
            fragment.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(Intrinsics.stringPlus("market://details?id=", fragment.requireActivity().getPackageName()))));
        } catch (ActivityNotFoundException e1) {
            try {
                fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=",
                        fragment.requireActivity().getPackageName()))));
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}

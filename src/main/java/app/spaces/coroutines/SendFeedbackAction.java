/*
 * Kotlin no-argument function that opens an email draft for feedback. It takes the support address
 * from the remote app config held by the main view model, sets it as the sole recipient with a
 * subject made of the app name plus " Suggestion", and starts the intent only when some activity
 * resolves it; otherwise it does nothing and still returns Unit.
 */
package app.spaces.coroutines;

import android.content.Intent;
import android.net.Uri;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.SpaceHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendFeedbackAction extends Lambda implements Function0 {
    public final SpaceHomeFragment fragment;

    public SendFeedbackAction(SpaceHomeFragment spaceHomeFragment) {
        super(0);
        this.fragment = spaceHomeFragment;
    }

    @Override
    public Object invoke() {
        SpaceHomeFragment fragment = this.fragment;
        String supportEmail = fragment.getMainViewModel().getRemoteAppConfig().getSupportEmail();
        String[] recipients = {supportEmail};
        // For example an app name of "Planets" gives the subject "Planets Suggestion".
        String subject = Intrinsics.stringPlus(fragment.getString(R.string.app_name), " Suggestion");
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI limits matching activities to mail handlers, while
        // recipient and subject travel as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", recipients);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        // Only launch when a mail app can handle the intent
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}

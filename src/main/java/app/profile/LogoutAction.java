/*
 * Callback that logs the user out. Its c method disables the logout button, puts the profile
 * fragment into its loading state and starts AuthUI's signOut for the application. It then sends
 * the task's success, cancellation and failure to three separate listeners, each built around the
 * same account view model, and returns m.a.
 */
package app.profile;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import app.ads.SignOutFailureListener;
import app.ads.LogoutCanceledListener;
import app.ads.SignOutCompletionListener;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.Task;

import e.h.b.b.m.l;

import java.util.concurrent.Executor;

import y.m;
import y.q.c.k;

public final class LogoutAction extends k implements y.q.b.a {

    public final MyProfileFragment fragment;

    public LogoutAction(MyProfileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        View root = this.fragment.getView();
        ((ImageView)(root == null ? null : root.findViewById(R.id.logout_btn))).setEnabled(false);
        this.fragment.setLoading(true);
        final UserAccountViewModel model = this.fragment.getUserAccountViewModel();
        // The application context is used for the sign-out so the call does not depend on the
        // fragment's own context.
        final Application application = model.getApplication();
        // Both sign-outs (the Google one and FirebaseUI's), which the decompiled code inlined from
        // FirebaseUI, are AuthUI's signOut.
        Task<Void> signOutTask = AuthUI.getInstance().signOut(application);

        SignOutCompletionListener signOutSuccessListener = new SignOutCompletionListener(model);
        // All three outcome listeners run on the executor l.a, so their view model updates happen
        // there.
        Executor executor = l.a;
        signOutTask.addOnSuccessListener(executor, signOutSuccessListener);
        signOutTask.addOnCanceledListener(executor, new LogoutCanceledListener(model));
        signOutTask.addOnFailureListener(executor, new SignOutFailureListener(model));

        return m.a;
    }

}

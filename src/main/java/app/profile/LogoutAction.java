package app.profile;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import app.ads.LoginFailureListener;
import app.ads.LogoutCanceledListener;
import app.ads.SignOutCompletionListener;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;

import e.f.a.a.j;
import e.h.b.b.e.n.s_2;
import e.h.b.b.e.n.t_2;
import e.h.b.b.h.i.hl;
import e.h.b.b.m.j0;
import e.h.b.b.m.l;

import java.util.concurrent.Executor;

import y.m;
import y.q.c.k;

/**
 * Sign-out action: disables the logout button, shows loading, then signs out of both login
 * providers.
 */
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
        final e.f.a.a.e_2 loginClient = e.f.a.a.e_2.a();
        final Application application = model.d;
        e.h.b.b.e.m.d signInClient = j.l(application);
        e.h.b.b.e.m.e_2 apiClient = signInClient.g_3;
        t_2.j(apiClient, "client must not be null");
        // The Google sign-out task is chained so the login client's continuation runs after it.
        e.h.b.b.m.j googleSignOut = s_2.a(apiClient.i(new e.h.b.b.h.d.k(apiClient))).j(new e.f.a.a.c(loginClient));
        // Combines both sign-outs into one task; the completion listeners below attach only to
        // that combined task.
        e.h.b.b.m.j signOutTask = hl.g(loginClient.b(application), googleSignOut).j(new e.f.a.a.d(loginClient));

        SignOutCompletionListener signOutSuccessListener = new SignOutCompletionListener(model);
        j0 task = (j0) signOutTask;
        // All three listeners use the same executor, so success, cancel and failure results reach
        // the model the same way.
        Executor executor = l.a;
        task.i(executor, signOutSuccessListener);
        task.b(executor, new LogoutCanceledListener(model));
        task.f(executor, new LoginFailureListener(model));

        return m.a;
    }

}

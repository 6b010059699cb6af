/*
 * Success callback for sign-out. It logs, posts a true sign-out-done event on the
 * UserAccountViewModel, and then has the view model re-check the authentication state. The result
 * value is not used.
 */
package app.ads;

import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;

import app.glide.Event;
import timber.log.Timber;

public final class SignOutCompletionListener implements e.h.b.b.m.g {
    public final UserAccountViewModel viewModel;
    public SignOutCompletionListener(UserAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void a(Object result) {
        Void unused = (Void) result;
        Timber.i("SignOut Completed", new Object [] {});
        viewModel._signOutDone.setValue(new Event<>(Boolean.TRUE));
        viewModel.checkAuthState();
    }
}

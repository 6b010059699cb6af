/*
 * Callback whose c method posts a "Logout request canceled" message event to the
 * UserAccountViewModel's message data.
 */
package app.ads;

import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;

import app.glide.Event;

import e.h.b.b.m.d;

public final class LogoutCanceledListener implements d {
    public final UserAccountViewModel viewModel;
    public LogoutCanceledListener(UserAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final void c() {
        viewModel._messageData.setValue(new Event<>("Logout request canceled"));
    }
}

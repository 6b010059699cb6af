package app.ads;

import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;

import app.glide.Event;

import e.h.b.b.m.f;

/**
 * Failure callback for sign-out. It forwards the exception message to the UI as an event.
 */
public final class SignOutFailureListener implements f {
    public final UserAccountViewModel viewModel;
    public SignOutFailureListener(UserAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final void b(Exception e) {
        UserAccountViewModel userAccountViewModel = viewModel;
        String message = e.getMessage();
        // Exceptions can carry a null message. The fallback text keeps the event non-null.
        if(message == null) {
            message ="Login unknown error";
        }
        // LiveData.setValue must run on the main thread, so this listener has to be delivered
        // there.
        userAccountViewModel._messageData.setValue(new Event<>(message));
    }

}

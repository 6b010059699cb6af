/*
 * On a(), the query result is ignored: the guest user id in AuthPref.INSTANCE is set to null, and
 * only then is Boolean.TRUE passed to continuation.i.
 */
package app.data;

import com.pelvitec.soundsofplanetsandspace.model.AuthPref;

public final class GuestUserRemoveSuccessListener implements e.h.b.b.m.g {
    public final n.a.l<Boolean> continuation;

    @Override
    public void a(Object result) {
        AuthPref.INSTANCE.setGuestUserId((String) null);
        this.continuation.i(Boolean.TRUE);
    }

    public GuestUserRemoveSuccessListener(n.a.l<? super Boolean> continuation) {
        this.continuation = (n.a.l<Boolean>) continuation;
    }
}

package com.pelvitec.soundsofplanetsandspace.model;

import e.d.a.e_2;
import e.d.a.i.a;
import e.d.a.i.c;

import y.q.c.j;
import y.q.c.m;
import y.q.c.u_2;
import y.r.b;
import y.u.g;

/**
 * Singleton preference holder; each property is bound by its delegate's position in
 * $$delegatedProperties.
 */
public final class AuthPref extends e_2 {
    public static final AuthPref INSTANCE;
    public static final b name$delegate;
    public static final g<Object>[] $$delegatedProperties;
    public static final b notificationToken$delegate;
    public static final b guestUserId$delegate;

    static {
        AuthPref authPref = new AuthPref();
        INSTANCE = authPref;
        // The order here fixes the indices used below: 0 notificationToken, 1 name, 2 guestUserId.
        $$delegatedProperties = new g[]{
                new m(u_2.a(AuthPref.class), "notificationToken", "getNotificationToken()Ljava/lang/String;"),
                new m(u_2.a(AuthPref.class), "name", "getName()Ljava/lang/String;"),
                new m(u_2.a(AuthPref.class), "guestUserId", "getGuestUserId()Ljava/lang/String;")};
        a notificationToken = e_2.b(authPref, null, null, false, 7, null);
        notificationToken.f(authPref, $$delegatedProperties[0]);
        notificationToken$delegate = notificationToken;
        // name alone has an explicit default of the empty string.
        a<String> name = new c("", null, false);
        name.f(authPref, $$delegatedProperties[1]);
        name$delegate = name;
        // guestUserId is bound but has no accessor in this class.
        a guestUserId = e_2.b(authPref, null, null, false, 7, null);
        guestUserId.f(authPref, $$delegatedProperties[2]);
        guestUserId$delegate = guestUserId;
    }

    private AuthPref() {
        super(null, null, 3);
    }

    public final String getName() {
        return (String) name$delegate.b(this, $$delegatedProperties[1]);
    }

    public final String getNotificationToken() {
        return (String) notificationToken$delegate.b(this, $$delegatedProperties[0]);
    }

    /**
     * A null name is rejected before it is stored.
     */
    public final void setName(String str) {
        j.e(str, "<set-?>");
        name$delegate.a(this, $$delegatedProperties[1], str);
    }
}

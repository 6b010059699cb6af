/*
 * Singleton preference holder whose static initializer declares one delegated String property,
 * commentDraft, and binds it through the delegate built by e_2.b; the private constructor keeps
 * INSTANCE the only instance.
 */
package com.pelvitec.soundsofplanetsandspace.model;

import e.d.a.e_2;

import y.q.c.m;
import y.u.g;
import kotlin.jvm.internal.Reflection;

public final class UserData extends e_2 {
    public static final UserData INSTANCE;
    public static final g<Object>[] $$delegatedProperties;

    static {
        UserData userData = new UserData();
        INSTANCE = userData;
        $$delegatedProperties = new g[]{
                new m(Reflection.getOrCreateKotlinClass(UserData.class), "commentDraft", "getCommentDraft()Ljava/lang/String;")};
        e_2.b(userData, null, null, false, 7, null).f(userData, $$delegatedProperties[0]);
    }

    private UserData() {
        super(null, null, 3);
    }
}

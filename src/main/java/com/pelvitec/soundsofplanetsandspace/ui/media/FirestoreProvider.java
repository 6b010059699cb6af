/*
 * Supplies the shared FirebaseFirestore as a zero-argument function through the single INSTANCE,
 * which MediaViewModel wraps in a lazy so the body runs once, on first access. Settings are
 * applied right after getInstance, because Firestore accepts settings only before the instance is
 * first used.
 */
package com.pelvitec.soundsofplanetsandspace.ui.media;

import com.google.firebase.firestore.FirebaseFirestore;

import e.h.d.z.p;

import y.q.b.a;
import y.q.c.j;
import y.q.c.k;

public final class FirestoreProvider extends k implements a {
    public static final FirestoreProvider INSTANCE = new FirestoreProvider();

    public FirestoreProvider() {
        super(0);
    }

    @Override // y.q.b.a
    public Object c() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        p.b builder = new p.b();
        builder.c = true;
        firestore.setFirestoreSettings(builder.a());
        j.d(firestore, "getInstance().apply {\n            firestoreSettings = FirebaseFirestoreSettings.Builder()\n                .setPersistenceEnabled(true)\n                .build()\n        }");
        return firestore;
    }
}

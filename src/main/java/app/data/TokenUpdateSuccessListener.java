/*
 * On a(), ignores the result, logs success with the updated document's id under TokenUpdateTag,
 * and passes Boolean.TRUE to continuation.i.
 */
package app.data;

import timber.log.Timber;

public final class TokenUpdateSuccessListener implements e.h.b.b.m.g {
    public final e.h.d.z.g document;
    public final n.a.l<Boolean> continuation;

    @Override
    public void a(Object result) {
        // The id comes from c() on the document reference captured at construction, not from the
        // task result.
        Timber.tag("TokenUpdateTag").d(y.q.c.j.i("Token update success docId = ", this.document.c()));
        this.continuation.i(Boolean.TRUE);
    }

    public TokenUpdateSuccessListener(e.h.d.z.g document, n.a.l<? super Boolean> continuation) {
        this.document = document;
        this.continuation = (n.a.l<Boolean>) continuation;
    }
}

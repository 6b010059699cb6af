/*
 * On c(), logs a canceled token update under the TokenUpdateTag tag and passes Boolean.FALSE to
 * continuation.i, reporting that the update did not succeed.
 */
package app.data;

import timber.log.Timber;

public final class TokenUpdateCanceledListener implements e.h.b.b.m.d {
    public final n.a.l<Boolean> continuation;

    @Override
    public final void c() {
        Timber.tag("TokenUpdateTag").e("Token update error msg = Request canceled - retrying");
        this.continuation.i(Boolean.FALSE);
    }

    public TokenUpdateCanceledListener(n.a.l<? super Boolean> continuation) {
        this.continuation = (n.a.l<Boolean>) continuation;
    }
}

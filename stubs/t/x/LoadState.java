/* Stand-in for androidx.paging.LoadState under its real simple name in the obfuscated package t.x: the state a
   t.x.LoadStateAdapter binds, made from the real state (of). */
package t.x;

public abstract class LoadState {
    private final boolean endOfPaginationReached;

    LoadState(boolean endOfPaginationReached) {
        this.endOfPaginationReached = endOfPaginationReached;
    }

    public final boolean getEndOfPaginationReached() {
        return endOfPaginationReached;
    }

    public static LoadState of(androidx.paging.LoadState state) {
        if (state instanceof androidx.paging.LoadState.Error) {
            return new Error(((androidx.paging.LoadState.Error) state).getError());
        }
        if (state instanceof androidx.paging.LoadState.Loading) {
            return new Loading();
        }
        return new NotLoading(state.getEndOfPaginationReached());
    }

    public static final class Error extends LoadState {
        private final Throwable error;

        public Error(Throwable error) {
            super(false);
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }

    public static final class Loading extends LoadState {
        public Loading() {
            super(false);
        }
    }

    public static final class NotLoading extends LoadState {
        public NotLoading(boolean endOfPaginationReached) {
            super(endOfPaginationReached);
        }
    }
}

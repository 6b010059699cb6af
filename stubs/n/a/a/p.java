/* Stand-in for the obfuscated name of kotlinx.coroutines.internal.MainDispatcherLoader: b_4 is its dispatcher
   (Dispatchers.Main), handing every dispatch on to the real main dispatcher. */
package n.a.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import n.a.w1;

public final class p {
    /** dispatcher */
    public static final w1 b_4 = new Main(MainDispatcherLoader.dispatcher);

    private p() {
    }

    /**
     * Main wraps the loaded main dispatcher rather than being it, so b_4 is a different object
     * from Dispatchers.Main, though each call it takes is handed on to that dispatcher.
     */
    private static final class Main extends w1 {
        private final MainCoroutineDispatcher main;

        Main(MainCoroutineDispatcher main) {
            this.main = main;
        }

        @Override
        public MainCoroutineDispatcher getImmediate() {
            return main.getImmediate();
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return main.isDispatchNeeded(context);
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            main.dispatch(context, block);
        }

        @Override
        public String toString() {
            return main.toString();
        }
    }
}

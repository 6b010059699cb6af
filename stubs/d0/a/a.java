/* Stand-in for the obfuscated name of timber.log.Timber: c is the forest, a tree that hands every message on to the
   trees planted in the real Timber; c(tag) is Timber.tag; a / b are Timber.e with a throwable. Nested b is
   Timber.Tree with its obfuscated members (a = d, b = e, e = i, f = w). */
package d0.a;

import android.util.Log;

import timber.log.Timber;

public final class a {
    /** The forest (Timber's TREE_OF_SOULS). */
    public static final b c = new b() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            Timber.log(priority, message);
        }
    };

    private a() {
    }

    /** tag */
    public static b c(String tag) {
        Timber.tag(tag);
        return c;
    }

    /** e(Throwable) */
    public static void a(Throwable t) {
        Timber.e(t);
    }

    /** e(Throwable, String, Object...) */
    public static void b(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /** Timber.Tree under its obfuscated name. */
    public abstract static class b extends Timber.Tree {
        /** d */
        public void a(String message, Object... args) {
            d(message, args);
        }

        /** e */
        public void b(String message, Object... args) {
            log(Log.ERROR, message, args);
        }

        /** i (R8 gave the name e to Tree.i) */
        @Override
        public void e(String message, Object... args) {
            i(message, args);
        }

        /** w */
        public void f(String message, Object... args) {
            w(message, args);
        }
    }
}

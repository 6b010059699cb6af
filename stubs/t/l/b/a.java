// Stand-in for androidx.emoji's EmojiCompat (R8 name t.l.b.a): d = init, which records the config.
package t.l.b;

/**
 * No emoji font is fetched: the font comes from the Google Play services font provider, which a machine without Play
 * lacks (the EmojiTextView stand-in shows system glyphs).
 */
public final class a {
    private static volatile a instance;

    public final e_2 a;

    private a(e_2 config) {
        this.a = config;
    }

    public static a d(e_2 config) {
        if (instance == null) {
            synchronized (a.class) {
                if (instance == null) {
                    instance = new a(config);
                }
            }
        }
        return instance;
    }
}

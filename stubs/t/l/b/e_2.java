// Stand-in for androidx.emoji's FontRequestEmojiCompatConfig (R8 name t.l.b.e_2): it records the context and the
// downloadable-font request (the app's FontRequest) that EmojiCompat.init (t.l.b.a.d) is given.
package t.l.b;

import android.content.Context;

public final class e_2 {
    public final Context a;
    public final Object b;

    public e_2(Context context, Object fontRequest) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.b = fontRequest;
    }
}

/* Stand-in for the obfuscated name of androidx.room.DatabaseConfiguration: the open-helper factory, context and name. */
package t.b0;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public class c {
    public final t.d0.a.c.a a;
    public final Context b;
    public final String c;
    final DatabaseConfiguration config;

    public c(DatabaseConfiguration config) {
        this.config = config;
        this.a = new t.d0.a.c.a(config.sqliteOpenHelperFactory);
        this.b = config.context;
        this.c = config.name;
    }
}

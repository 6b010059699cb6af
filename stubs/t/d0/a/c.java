/* Stand-in for the obfuscated name of androidx.sqlite.db.SupportSQLiteOpenHelper, its Configuration (b) and
   Factory (a). */
package t.d0.a;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class c {
    public final SupportSQLiteOpenHelper h;

    public c(SupportSQLiteOpenHelper helper) {
        this.h = helper;
    }

    public static class a {
        private final SupportSQLiteOpenHelper.Factory factory;

        public a(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        /** create */
        public c a(b configuration) {
            return new c(factory.create(configuration.configuration));
        }
    }

    public static class b {
        final SupportSQLiteOpenHelper.Configuration configuration;

        public b(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback)
                    .noBackupDirectory(useNoBackupDirectory).build();
        }
    }
}

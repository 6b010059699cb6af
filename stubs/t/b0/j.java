/* Stand-in for the obfuscated name of androidx.room.RoomOpenHelper, its Delegate (a) and ValidationResult (b):
   the project's delegate sees the database through t.d0.a.b. */
package t.b0;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class j extends RoomOpenHelper {
    public j(c configuration, a delegate, String identityHash, String legacyHash) {
        super(configuration.config, delegate, identityHash, legacyHash);
    }

    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }

        /** createAllTables */
        public abstract void a(t.d0.a.b db);

        /** dropAllTables */
        public abstract void b(t.d0.a.b db);

        /** onCreate */
        public abstract void c(t.d0.a.b db);

        /** onOpen */
        public abstract void d(t.d0.a.b db);

        /** onPostMigrate */
        public abstract void e(t.d0.a.b db);

        /** onPreMigrate */
        public abstract void f(t.d0.a.b db);

        /** onValidateSchema */
        public abstract b g(t.d0.a.b db);

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            a(new t.d0.a.b(db));
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase db) {
            b(new t.d0.a.b(db));
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            c(new t.d0.a.b(db));
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase db) {
            d(new t.d0.a.b(db));
        }

        /**
         * Room's Delegate gives onPreMigrate and onPostMigrate empty default bodies, but here both
         * route to the abstract f and e, so every subclass has to implement them.
         */
        @Override
        protected void onPostMigrate(SupportSQLiteDatabase db) {
            e(new t.d0.a.b(db));
        }

        @Override
        protected void onPreMigrate(SupportSQLiteDatabase db) {
            f(new t.d0.a.b(db));
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new t.d0.a.b(db));
        }
    }

    public static class b extends RoomOpenHelper.ValidationResult {
        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}

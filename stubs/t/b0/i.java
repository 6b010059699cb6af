/* Stand-in for the obfuscated name of androidx.room.RoomDatabase: the members the DAOs and AppDatabase_Impl call,
   bridged onto the real class so that Room.databaseBuilder builds and opens the project's database. */
package t.b0;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class i extends RoomDatabase {
    /** The open callbacks (RoomDatabase.mCallbacks); none are registered. */
    public List<b> g;
    /** The open database (RoomDatabase.mDatabase). */
    public t.d0.a.b a_4;

    /** createInvalidationTracker */
    public abstract h c();

    /** createOpenHelper */
    public abstract t.d0.a.c d(c configuration);

    /** getRequiredTypeConverters */
    public Map<Class<?>, List<Class<?>>> e() {
        return Collections.emptyMap();
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return d(new c(config)).h;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return e();
    }

    /**
     * Throws in this stub, while Room's generated clearAllTables deletes the rows of every table.
     */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables is not generated for this database");
    }

    /** assertNotMainThread */
    public void a() {
        assertNotMainThread();
    }

    /** assertNotSuspendingTransaction */
    public void b() {
        assertNotSuspendingTransaction();
    }

    /** internalBeginTransaction */
    public void g() {
        beginTransaction();
    }

    /** internalEndTransaction */
    public void h() {
        endTransaction();
    }

    /** setTransactionSuccessful */
    public void l() {
        setTransactionSuccessful();
    }

    /** internalInitInvalidationTracker */
    public void i(t.d0.a.b db) {
        mDatabase = db.d;
        internalInitInvalidationTracker(db.d);
    }

    /** RoomDatabase.Callback */
    public abstract static class b {
        /** onOpen */
        public void a(t.d0.a.b db) {
        }
    }
}

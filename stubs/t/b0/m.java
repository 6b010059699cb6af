/* Stand-in for the obfuscated name of androidx.room.SharedSQLiteStatement: a statement compiled once and lent out
   while free; the DAO hands it back by clearing the lock when the lent statement is the shared one. */
package t.b0;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class m {
    /** Set while the shared statement is lent out. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The shared statement. */
    public volatile t.d0.a.f c_4;
    private final i database;

    public m(i database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String c();

    /** acquire */
    public t.d0.a.f a() {
        database.a();
        if (!a.compareAndSet(false, true)) {
            return new t.d0.a.f(database.compileStatement(c()));
        }
        if (c_4 == null) {
            c_4 = new t.d0.a.f(database.compileStatement(c()));
        }
        return c_4;
    }
}

/* Stand-in for the obfuscated name of androidx.sqlite.db.SupportSQLiteStatement. */
package t.d0.a;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Only four binds and executeUpdateDelete are exposed; the statement's other calls are not.
 */
public class f {
    private final SupportSQLiteStatement statement;

    public f(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull */
    public void G(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void t(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong */
    public void j0(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindDouble */
    public void K(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** executeUpdateDelete */
    public int w() {
        return statement.executeUpdateDelete();
    }
}

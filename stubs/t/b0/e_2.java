/* Stand-in for the obfuscated name of androidx.room.EntityInsertionAdapter (R8 name "e"). */
package t.b0;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class e_2<T> extends EntityInsertionAdapter<T> {
    public e_2(i database) {
        super(database);
    }

    /** createQuery */
    public abstract String c();

    /** bind */
    public abstract void e(t.d0.a.f stmt, T value);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, T value) {
        e(new t.d0.a.f(stmt), value);
    }

    /** insert one */
    public void f(T entity) {
        insert(entity);
    }

    /** insert an array */
    public void g(T[] entities) {
        insert(entities);
    }
}

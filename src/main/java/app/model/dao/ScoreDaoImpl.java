/*
 * Maps Score objects to and from the SCORE table, for the ScoreDao contract. The constructor
 * builds one insertion adapter, whose c() gives an INSERT OR ABORT statement and whose e() fills
 * its nine placeholders, and one reusable delete statement whose c() gives the pruning SQL. insert
 * and deleteOldest run their work inside a try/finally on the shared database handle, while getAll
 * reads a capped, ranked list and closes its cursor in finally. Dates travel as epoch
 * milliseconds.
 */
package app.model.dao;

import android.database.Cursor;

import com.pelvitec.soundsofplanetsandspace.model.Score;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import t.b0.i;
import t.b0.k;
import t.b0.m;
import t.b0.o.b;
import t.d0.a.f;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreDaoImpl implements ScoreDao {
    // Database handle used by both prebuilt statements and every query.
    public final i __db;

    public final t.b0.e_2<Score> __insertionAdapterOfScore;

    // Prebuilt delete statement; deleteOldest binds its limit on each call.
    public final m __preparedStmtOfDeleteOldest;

    public ScoreDaoImpl(i __db) {
        this.__db = __db;
        this.__insertionAdapterOfScore = new t.b0.e_2<Score>(__db) {
            @Override
            public String c() {
                // OR ABORT makes a row that breaks a table constraint fail the statement instead
                // of replacing a stored row, unlike the REPLACE used for AstronomicalObjects.
                return "INSERT OR ABORT INTO `Score` (`id`,`userId`,`name`,`outOfScore`,`score`,`points`,`dateTime`,`profilePic`,`category`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Fills the nine placeholders in the column order of c()'s list; moving a column means
            // renumbering every later index.
            @Override
            public void e(f stmt, Score value) {
                if (value.getId() == null) {
                    stmt.G(1);
                } else {
                    stmt.t(1, value.getId());
                }
                if (value.getUserId() == null) {
                    stmt.G(2);
                } else {
                    stmt.t(2, value.getUserId());
                }
                if (value.getName() == null) {
                    stmt.G(3);
                } else {
                    stmt.t(3, value.getName());
                }
                // Numeric fields are boxed, so each gets a null test before its value is passed
                // on.
                if (value.getOutOfScore() == null) {
                    stmt.G(4);
                } else {
                    stmt.j0(4, value.getOutOfScore());
                }
                if (value.getScore() == null) {
                    stmt.G(5);
                } else {
                    stmt.j0(5, value.getScore());
                }
                if (value.getPoints() == null) {
                    stmt.G(6);
                } else {
                    stmt.j0(6, value.getPoints());
                }

                final Long _tmp;
                // Dates are stored as Date.getTime(), milliseconds since the epoch; getAll
                // rebuilds them with new Date(long), e.g. 1500 becomes a Date 1.5 seconds after
                // the epoch.
                _tmp = value.getDateTime() == null ? null : value.getDateTime().getTime();
                if (_tmp == null) {
                    stmt.G(7);
                } else {
                    stmt.j0(7, _tmp);
                }
                if (value.getProfilePic() == null) {
                    stmt.G(8);
                } else {
                    stmt.t(8, value.getProfilePic());
                }
                if (value.getCategory() == null) {
                    stmt.G(9);
                } else {
                    stmt.t(9, value.getCategory());
                }
            }
        };
        this.__preparedStmtOfDeleteOldest = new m(__db) {
            @Override
            public String c() {
                // Keeps only rows whose dateTime is among the limit newest dateTime values: with
                // limit 3 and times 10, 20, 30, 40, the subquery yields 40, 30, 20 and the row at
                // 10 is deleted. Duplicates use up slots, so times 40, 40, 30 with limit 2 delete
                // the row at 30. With a limit above zero, a row whose dateTime is NULL does not
                // match NOT IN and stays.
                final String _query = "DELETE FROM SCORE where dateTime NOT IN (SELECT dateTime from SCORE ORDER BY dateTime DESC LIMIT ?)";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Score obj) {
        __db.b();
        __db.a();
        __db.g();
        try {
            // A single object goes to the adapter; a constraint conflict throws before l() is
            // reached, and h() still runs.
            __insertionAdapterOfScore.f(obj);
            __db.l();
        } finally {
            __db.h();
        }
    }

    // Binds limit to the single placeholder, then runs the delete in a try block where l() is
    // reached only on success and h() runs on every path.
    @Override
    public void deleteOldest(final int limit) {
        __db.b();
        final f _stmt = __preparedStmtOfDeleteOldest.a();
        int _argIndex = 1;
        _stmt.j0(_argIndex, limit);
        __db.a();
        __db.g();
        try {
            _stmt.w();
            __db.l();
        } finally {
            __db.h();
            // hand the shared statement back so it can be reused
            if (_stmt == __preparedStmtOfDeleteOldest.c_4) {
                __preparedStmtOfDeleteOldest.a.set(false);
            }
        }
    }

    @Override
    public List<Score> getAll() {
        // Ranks by score, then points, then newest dateTime, and returns at most 100 rows; e.g.
        // two scores of 8 with 120 and 90 points list the 120 entry first.
        final String _sql = "SELECT * FROM SCORE ORDER BY score DESC, points DESC, dateTime DESC LIMIT 100;";
        final k _statement = k.h(_sql, 0);
        __db.b();
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOutOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfScore");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // Sized to the cursor's row count, which is at most 100 here.
            final List<Score> _result = new ArrayList<Score>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Score _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpOutOfScore;
                if (_cursor.isNull(_cursorIndexOfOutOfScore)) {
                    _tmpOutOfScore = null;
                } else {
                    _tmpOutOfScore = _cursor.getInt(_cursorIndexOfOutOfScore);
                }
                final Integer _tmpScore;
                if (_cursor.isNull(_cursorIndexOfScore)) {
                    _tmpScore = null;
                } else {
                    _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                }
                // points is read as a Long, while the other two counts are read as Integer.
                final Long _tmpPoints;
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    _tmpPoints = null;
                } else {
                    _tmpPoints = _cursor.getLong(_cursorIndexOfPoints);
                }
                final Date _tmpDateTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDateTime);
                }
                // A NULL dateTime yields a null Date rather than the epoch.
                _tmpDateTime = _tmp == null ? null : new Date(_tmp);
                final String _tmpProfilePic;
                if (_cursor.isNull(_cursorIndexOfProfilePic)) {
                    _tmpProfilePic = null;
                } else {
                    _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                // Arguments follow the same order as the INSERT column list.
                _item = new Score(_tmpId,_tmpUserId,_tmpName,_tmpOutOfScore,_tmpScore,_tmpPoints,_tmpDateTime,_tmpProfilePic,_tmpCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes and q() runs even if mapping a row throws.
            _cursor.close();
            _statement.q();
        }
    }
}

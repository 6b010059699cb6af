/*
 * Reads and writes QuestionRaw rows in the QuestionRaw table. Writes go through an anonymous
 * t.b0.e_2 built in the constructor, which supplies the INSERT OR REPLACE text and binds the 13
 * entity fields in column order; the query methods each build a statement with k.h, run it through
 * t.b0.o.b.b and read the cursor. Enum fields are stored as their name() text and read back with
 * valueOf. Every query closes its cursor and calls q on its statement in a finally block, so both
 * happen even when reading throws.
 */
package app.model.dao;

import android.database.Cursor;

import com.pelvitec.soundsofplanetsandspace.model.QuestionRaw;

import app.model.AnswerType;
import app.model.EncryptionType;
import app.model.Level;

import java.util.ArrayList;
import java.util.List;

import t.b0.i;
import t.b0.k;
import androidx.room.util.CursorUtil;

public final class QuestionRawDaoImpl implements QuestionRawDao {
  public final i database;

  public final t.b0.e_2<QuestionRaw> insertionAdapter;

  public QuestionRawDaoImpl(i database) {
    this.database = database;
    this.insertionAdapter = new t.b0.e_2<QuestionRaw>(database) {
      @Override
      public String c() {
        // With INSERT OR REPLACE, a row that violates a uniqueness constraint replaces the
        // existing one instead of failing the insert. The 13 placeholders follow the column list,
        // so e must bind index 1 to id through index 13 to level in that same order.
        return "INSERT OR REPLACE INTO `QuestionRaw` (`id`,`type`,`question`,`options`,`answer`,`lastUpdated`,`rand`,`enc`,`order`,`imageUrl`,`encVersion`,`data`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(t.d0.a.f stmt, QuestionRaw entity) {
        // Each field follows one pattern: a null value goes to G with its placeholder index,
        // otherwise text goes to t and whole numbers to j0 at that index.
        if (entity.getId() == null) {
          stmt.G(1);
        } else {
          stmt.t(1, entity.getId());
        }
        final String _tmp;
        // Enums are written as their constant name, so renaming a constant would leave stored rows
        // that valueOf can no longer read back.
        _tmp = entity.getType() == null ? null : entity.getType().name();
        if (_tmp == null) {
          stmt.G(2);
        } else {
          stmt.t(2, _tmp);
        }
        if (entity.getQuestion() == null) {
          stmt.G(3);
        } else {
          stmt.t(3, entity.getQuestion());
        }
        if (entity.getOptions() == null) {
          stmt.G(4);
        } else {
          stmt.t(4, entity.getOptions());
        }
        if (entity.getAnswer() == null) {
          stmt.G(5);
        } else {
          stmt.t(5, entity.getAnswer());
        }
        if (entity.getLastUpdated() == null) {
          stmt.G(6);
        } else {
          stmt.j0(6, entity.getLastUpdated());
        }
        if (entity.getRand() == null) {
          stmt.G(7);
        } else {
          stmt.j0(7, entity.getRand());
        }
        final String _tmp_1;
        // A null enc takes the G branch here, but getQuestions reads a NULL enc back as
        // EncryptionType.NONE, so null does not survive a round trip.
        _tmp_1 = entity.getEnc() == null ? null : entity.getEnc().name();
        if (_tmp_1 == null) {
          stmt.G(8);
        } else {
          stmt.t(8, _tmp_1);
        }
        if (entity.getOrder() == null) {
          stmt.G(9);
        } else {
          stmt.j0(9, entity.getOrder());
        }
        if (entity.getImageUrl() == null) {
          stmt.G(10);
        } else {
          stmt.t(10, entity.getImageUrl());
        }
        if (entity.getEncVersion() == null) {
          stmt.G(11);
        } else {
          stmt.j0(11, entity.getEncVersion());
        }
        if (entity.getData() == null) {
          stmt.G(12);
        } else {
          stmt.t(12, entity.getData());
        }
        final String _tmp_2;
        _tmp_2 = entity.getLevel() == null ? null : entity.getLevel().name();
        if (_tmp_2 == null) {
          stmt.G(13);
        } else {
          stmt.t(13, _tmp_2);
        }
      }
    };
  }

  @Override
  public void insert(QuestionRaw... questions) {
    // The calls run in a fixed order: b, a and g before the insert; l only after g(questions)
    // returns without throwing; h in finally, so it runs whether or not the insertion throws.
    this.database.b();
    this.database.a();
    this.database.g();
    try {
      insertionAdapter.g(questions);
      this.database.l();
    } finally {
      this.database.h();
    }
  }

  @Override
  public long getLastUpdated() {
    final String _sql = "SELECT MAX(lastUpdated) FROM QuestionRaw";
    // The second argument of k.h is 0 here and 1 in getQuestions, matching the number of ?
    // placeholders in each query.
    final k _statement = k.h(_sql, 0);
    this.database.b();
    final Cursor _cursor = t.b0.o.b.b(this.database, _statement, false, null);
    try {
      final long _result;
      // MAX always yields one row, so the else branch gives 0 only if the cursor reports no row at
      // all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.q();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM QuestionRaw";
    final k _statement = k.h(_sql, 0);
    this.database.b();
    final Cursor _cursor = t.b0.o.b.b(this.database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.q();
    }
  }

  @Override
  public List<QuestionRaw> getQuestions(int count) {
    // The inner query picks up to count ids at random and the outer query loads their full rows;
    // with 10 stored rows, count 3 gives 3 rows and count 20 gives all 10. In SQLite a negative
    // LIMIT sets no upper bound, so a negative count also returns every row.
    final String _sql = "SELECT * FROM QuestionRaw WHERE id IN (SELECT id FROM QuestionRaw ORDER BY RANDOM() LIMIT ?)";
    final k _statement = k.h(_sql, 1);
    int _argIndex = 1;
    _statement.j0(_argIndex, count);
    this.database.b();
    final Cursor _cursor = t.b0.o.b.b(this.database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks any of these 13 columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final int _cursorIndexOfRand = CursorUtil.getColumnIndexOrThrow(_cursor, "rand");
      final int _cursorIndexOfEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "enc");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfEncVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "encVersion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      // getCount sizes the list up front; moveToNext from the initial position visits each row
      // once.
      final List<QuestionRaw> _result = new ArrayList<QuestionRaw>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionRaw _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final AnswerType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // valueOf throws IllegalArgumentException when the stored text matches no AnswerType
        // constant; SQL NULL maps to a null type.
        _tmpType = _tmp == null ? null : AnswerType.valueOf(_tmp);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpOptions;
        if (_cursor.isNull(_cursorIndexOfOptions)) {
          _tmpOptions = null;
        } else {
          _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final Long _tmpLastUpdated;
        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmpLastUpdated = null;
        } else {
          _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        }
        final Long _tmpRand;
        if (_cursor.isNull(_cursorIndexOfRand)) {
          _tmpRand = null;
        } else {
          _tmpRand = _cursor.getLong(_cursorIndexOfRand);
        }
        final EncryptionType _tmpEnc;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEnc);
        }
        // Unlike type and level, a NULL enc becomes EncryptionType.NONE rather than null.
        _tmpEnc = _tmp_1 == null ? EncryptionType.NONE : EncryptionType.valueOf(_tmp_1);
        final Long _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Integer _tmpEncVersion;
        if (_cursor.isNull(_cursorIndexOfEncVersion)) {
          _tmpEncVersion = null;
        } else {
          _tmpEncVersion = _cursor.getInt(_cursorIndexOfEncVersion);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final Level _tmpLevel;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLevel);
        }
        _tmpLevel = _tmp_2 == null ? null : Level.valueOf(_tmp_2);
        // Builds each entity from the 13 column values in the same order as the insert statement's
        // column list.
        _item = new QuestionRaw(_tmpId,_tmpType,_tmpQuestion,_tmpOptions,_tmpAnswer,_tmpLastUpdated,_tmpRand,_tmpEnc,_tmpOrder,_tmpImageUrl,_tmpEncVersion,_tmpData,_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.q();
    }
  }
}

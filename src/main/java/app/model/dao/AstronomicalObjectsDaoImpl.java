/*
 * Maps AstronomicalObjects rows to and from the SQLite table of the same name, for the
 * AstronomicalObjectsDao contract. Writes go through one insertion adapter, built in the
 * constructor, whose c() supplies an INSERT OR REPLACE statement and whose e() fills its 17
 * placeholders from one object. insert hands the whole batch to that adapter inside a try/finally
 * on the shared database handle. Reads build a query statement, walk the cursor and close it in
 * finally. The description travels as Gson JSON text and the three enum fields as constant names,
 * so writing and reading must agree on these encodings.
 */
package app.model.dao;

import android.database.Cursor;

import com.google.gson.Gson;
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects;
import com.pelvitec.soundsofplanetsandspace.model.PlanetDescription;

import app.model.DataSource;
import app.model.EncryptionType;
import app.model.ObjectType;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import t.b0.i;
import t.b0.k;
import t.b0.o.b;
import t.d0.a.f;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AstronomicalObjectsDaoImpl implements AstronomicalObjectsDao {
    // Database handle used by every query and passed to the insertion adapter built below.
    public final i __db;

    // Built once per DAO and reused for every insert call.
    public final t.b0.e_2<AstronomicalObjects> __insertionAdapterOfAstronomicalObjects;

    public AstronomicalObjectsDaoImpl(i __db) {
        this.__db = __db;
        // The anonymous subclass supplies the SQL text through c() and the binding of one object
        // through e().
        this.__insertionAdapterOfAstronomicalObjects = new t.b0.e_2<AstronomicalObjects>(__db) {
            @Override
            public String c() {
                // OR REPLACE means a row that conflicts with a stored row on a unique constraint
                // replaces it instead of failing the insert; order is backticked because it is an
                // SQL keyword, and placeholders 1 to 17 follow the column list left to right.
                return "INSERT OR REPLACE INTO `AstronomicalObjects` (`id`,`name`,`nickName`,`imageUrl`,`imageResourceId`,`audioUrl`,`description`,`rotateAnimation`,`uiRotationVal`,`type`,`source`,`order`,`lastUpdated`,`premium`,`enc`,`rand`,`data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each index here must equal the column's position in c()'s list, so adding or moving
            // a column means renumbering every later index.
            @Override
            public void e(f stmt, AstronomicalObjects value) {
                // Each nullable field is tested first, and only a present value is passed on with
                // its column index.
                if (value.getId() == null) {
                    stmt.G(1);
                } else {
                    stmt.t(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.G(2);
                } else {
                    stmt.t(2, value.getName());
                }
                if (value.getNickName() == null) {
                    stmt.G(3);
                } else {
                    stmt.t(3, value.getNickName());
                }
                if (value.getImageUrl() == null) {
                    stmt.G(4);
                } else {
                    stmt.t(4, value.getImageUrl());
                }
                if (value.getImageResourceId() == null) {
                    stmt.G(5);
                } else {
                    stmt.t(5, value.getImageResourceId());
                }
                if (value.getAudioUrl() == null) {
                    stmt.G(6);
                } else {
                    stmt.t(6, value.getAudioUrl());
                }
                // The description is stored as one JSON text column rather than as separate
                // columns.
                PlanetDescription description = value.getDescription();
                String stringDesc = null;
                try {
                    Gson gson = new Gson();
                    // Gson turns a null description into the text null rather than a Java null, so
                    // that case takes the else branch below and still reads back as null.
                    stringDesc = gson.toJson(description);
                } catch (JsonParseException jsonEx) {
                    // a description that cannot be serialized is stored as NULL
                }

                if (stringDesc == null) {
                    stmt.G(7);
                } else {
                    stmt.t(7, stringDesc);
                }
                final int _tmp;
                // The boolean becomes 1 for true and 0 for false; getAll treats any nonzero value
                // as true.
                _tmp = value.getRotateAnimation() ? 1 : 0;
                stmt.j0(8, _tmp);
                stmt.K(9, value.getUiRotationVal());
                final String _tmp_1;
                // Enums are stored by constant name, e.g. ObjectType.PLANET as the text PLANET, so
                // renaming a constant makes old rows fail in valueOf when read.
                _tmp_1 = value.getType() == null ? null : value.getType().name();
                if (_tmp_1 == null) {
                    stmt.G(10);
                } else {
                    stmt.t(10, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = value.getSource() == null ? null : value.getSource().name();
                if (_tmp_2 == null) {
                    stmt.G(11);
                } else {
                    stmt.t(11, _tmp_2);
                }
                // order is a primitive int, so it has no null branch; getAll sorts on this column.
                stmt.j0(12, value.getOrder());
                // lastUpdated is a nullable Long; getLastUpdated reads the largest stored value.
                if (value.getLastUpdated() == null) {
                    stmt.G(13);
                } else {
                    stmt.j0(13, value.getLastUpdated());
                }
                if (value.getPremium() == null) {
                    stmt.G(14);
                } else {
                    stmt.t(14, value.getPremium());
                }

                final String _tmp_3;
                // A null encryption type goes through the null branch, but getAll reads it back as
                // EncryptionType.NONE, so a round trip does not restore null.
                _tmp_3 = value.getEnc() == null ? null : value.getEnc().name();
                if (_tmp_3 == null) {
                    stmt.G(15);
                } else {
                    stmt.t(15, _tmp_3);
                }
                if (value.getRand() == null) {
                    stmt.G(16);
                } else {
                    stmt.j0(16, value.getRand());
                }
                if (value.getData() == null) {
                    stmt.G(17);
                } else {
                    stmt.t(17, value.getData());
                }
            }
        };
    }

    // Returns the largest lastUpdated among all rows, or 0 when the cursor has no first row.
    @Override
    public long getLastUpdated() {
        final String _sql = "SELECT MAX(lastUpdated) FROM AstronomicalObjects";
        final k _statement = k.h(_sql, 0);
        __db.b();
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Both cleanup calls sit in finally, so a failure while reading still closes the
            // cursor.
            _cursor.close();
            _statement.q();
        }
    }

    // Counts every row, falling back to 0 when the cursor yields no row.
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM AstronomicalObjects";
        final k _statement = k.h(_sql, 0);
        __db.b();
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    // Passes the whole array to the adapter in one try block; l() is reached only if that call
    // returns without throwing, and h() runs on every path.
    @Override
    public void insert(final AstronomicalObjects... objects) {
        __db.b();
        __db.a();
        __db.g();
        try {
            __insertionAdapterOfAstronomicalObjects.g(objects);
            __db.l();
        } finally {
            __db.h();
        }
    }

    // Loads every row sorted ascending by the order column.
    @Override
    public List<AstronomicalObjects> getAll() {
        final String _sql = "SELECT * FROM AstronomicalObjects ORDER BY `order`";
        final k _statement = k.h(_sql, 0);
        __db.b();
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the table's column order; CursorUtil.getColumnIndexOrThrow fails at
            // once if a column is absent.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfImageResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResourceId");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfRotateAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotateAnimation");
            final int _cursorIndexOfUiRotationVal = CursorUtil.getColumnIndexOrThrow(_cursor, "uiRotationVal");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "enc");
            final int _cursorIndexOfRand = CursorUtil.getColumnIndexOrThrow(_cursor, "rand");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            // Sized to the row count so the list need not grow while it fills.
            final List<AstronomicalObjects> _result = new ArrayList<AstronomicalObjects>(_cursor.getCount());
            // The cursor starts before the first row, so an empty table returns an empty list.
            while(_cursor.moveToNext()) {
                final AstronomicalObjects _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpImageResourceId;
                if (_cursor.isNull(_cursorIndexOfImageResourceId)) {
                    _tmpImageResourceId = null;
                } else {
                    _tmpImageResourceId = _cursor.getString(_cursorIndexOfImageResourceId);
                }
                final String _tmpAudioUrl;
                if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                    _tmpAudioUrl = null;
                } else {
                    _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                }
                PlanetDescription description = null;
                try {
                    Gson gson = new Gson();
                    // A NULL column reaches Gson as a null string, which yields a null
                    // description.
                    description = gson.fromJson(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription), PlanetDescription.class);
                } catch (JsonParseException jsonEx) {
                    // an unreadable description is loaded as null
                }
                final boolean _tmpRotateAnimation;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRotateAnimation);
                // Any nonzero integer counts as true, e.g. 1 or 2; only 0 is false.
                _tmpRotateAnimation = _tmp != 0;
                final double _tmpUiRotationVal;
                _tmpUiRotationVal = _cursor.getDouble(_cursorIndexOfUiRotationVal);
                final ObjectType _tmpType;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                // valueOf needs the exact constant name; text such as planet in lowercase throws
                // IllegalArgumentException and ends the whole read.
                _tmpType = _tmp_1 == null ? null : ObjectType.valueOf(_tmp_1);
                final DataSource _tmpSource;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfSource);
                }
                // Same name-to-constant rule as the type column, for the DataSource values ONLINE
                // and OFFLINE.
                _tmpSource = _tmp_2 == null ? null : DataSource.valueOf(_tmp_2);
                final int _tmpOrder;
                // order is primitive, so it is read without a null check.
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final Long _tmpLastUpdated;
                if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                    _tmpLastUpdated = null;
                } else {
                    _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                }
                final String _tmpPremium;
                if (_cursor.isNull(_cursorIndexOfPremium)) {
                    _tmpPremium = null;
                } else {
                    _tmpPremium = _cursor.getString(_cursorIndexOfPremium);
                }
                final EncryptionType _tmpEnc;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfEnc)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfEnc);
                }
                // Unlike type and source, a NULL enc becomes EncryptionType.NONE instead of null.
                _tmpEnc = _tmp_3 == null ? EncryptionType.NONE : EncryptionType.valueOf(_tmp_3);
                final Long _tmpRand;
                if (_cursor.isNull(_cursorIndexOfRand)) {
                    _tmpRand = null;
                } else {
                    _tmpRand = _cursor.getLong(_cursorIndexOfRand);
                }
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                // Arguments follow the column order of the INSERT list, with the description in
                // seventh place.
                _item = new AstronomicalObjects(_tmpId,_tmpName,_tmpNickName,_tmpImageUrl,_tmpImageResourceId,_tmpAudioUrl,description,_tmpRotateAnimation,_tmpUiRotationVal,_tmpType,_tmpSource,_tmpOrder,_tmpLastUpdated,_tmpPremium,_tmpEnc,_tmpRand,_tmpData);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes and q() runs even when mapping a row throws.
            _cursor.close();
            _statement.q();
        }
    }
}

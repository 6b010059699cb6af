/*
 * Concrete database for three tables, QuestionRaw, Score and AstronomicalObjects. d() builds a
 * callback that creates them, drops them, and checks an opened database against the expected
 * column layout, and the DAO getters hand out one cached DAO per table type. The table names in
 * c(), the CREATE, DROP and check steps in the callback, and the DAO types in e() all list the
 * same three tables, so a schema change has to touch each of them. The three getters share this
 * object's monitor.
 */
package com.pelvitec.soundsofplanetsandspace.model.db;

import android.content.Context;

import app.model.dao.AstronomicalObjectsDao;
import app.model.dao.AstronomicalObjectsDaoImpl;
import app.model.dao.QuestionRawDaoImpl;
import app.model.dao.QuestionRawDao;
import app.model.dao.ScoreDao;
import app.model.dao.ScoreDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import t.b0.h;
import t.b0.i;
import t.b0.j;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Null until the matching getter first runs; volatile lets the unsynchronized first check see
     * a DAO published inside the lock.
     */
    public volatile ScoreDao _scoreDao;
    public volatile AstronomicalObjectsDao _astronomicalObjectsDao;
    public volatile QuestionRawDao _questionRawDao;

    @Override // t.b0.i
    public h c() {
        // Two empty maps plus the same three table names that the callback creates.
        return new h(this, new HashMap(0), new HashMap(0), "QuestionRaw", "Score", "AstronomicalObjects");
    }

    @Override // t.b0.i
    public t.d0.a.c d(t.b0.c configuration) {
        // The first hash string passed at the end of this constructor call equals the one the
        // callback's a method writes into room_master_table.
        t.b0.j openHelper = new t.b0.j(configuration, new j.a(1) {
            @Override // t.b0.j.a
            public void a(t.d0.a.b db) {
                // IF NOT EXISTS makes re-running on an existing file keep its data; every table
                // uses a TEXT id as its only primary key.
                db.s("CREATE TABLE IF NOT EXISTS `QuestionRaw` (`id` TEXT NOT NULL, `type` TEXT, `question` TEXT, `options` TEXT, `answer` TEXT, `lastUpdated` INTEGER, `rand` INTEGER, `enc` TEXT, `order` INTEGER, `imageUrl` TEXT, `encVersion` INTEGER, `data` TEXT, `level` TEXT, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS `Score` (`id` TEXT NOT NULL, `userId` TEXT, `name` TEXT, `outOfScore` INTEGER, `score` INTEGER, `points` INTEGER, `dateTime` INTEGER, `profilePic` TEXT, `category` TEXT, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS `AstronomicalObjects` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `nickName` TEXT NOT NULL, `imageUrl` TEXT, `imageResourceId` TEXT, `audioUrl` TEXT NOT NULL, `description` TEXT, `rotateAnimation` INTEGER NOT NULL, `uiRotationVal` REAL NOT NULL, `type` TEXT, `source` TEXT, `order` INTEGER NOT NULL, `lastUpdated` INTEGER, `premium` TEXT NOT NULL, `enc` TEXT NOT NULL, `rand` INTEGER, `data` TEXT, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with id 42, holding the same hash as the
                // first string argument below.
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50f34722c8d9778912bf8b26dce95bbc')");
            }

            @Override // t.b0.j.a
            public void b(t.d0.a.b db) {
                // Drops all three tables; the entries in g are then only checked for null, and
                // nothing is called on them.
                db.s("DROP TABLE IF EXISTS `QuestionRaw`");
                db.s("DROP TABLE IF EXISTS `Score`");
                db.s("DROP TABLE IF EXISTS `AstronomicalObjects`");
                List<i.b> list = AppDatabase_Impl.this.g;
                if (list != null) {
                    Iterator<i.b> it = list.iterator();
                    while (it.hasNext()) {
                        Objects.requireNonNull(it.next());
                    }
                }
            }

            @Override // t.b0.j.a
            public void c(t.d0.a.b db) {
                // Same null check over g as in b, with no other effect.
                List<i.b> list = AppDatabase_Impl.this.g;
                if (list != null) {
                    Iterator<i.b> it = list.iterator();
                    while (it.hasNext()) {
                        Objects.requireNonNull(it.next());
                    }
                }
            }

            @Override // t.b0.j.a
            public void d(t.d0.a.b db) {
                // The database is stored in a_4 and passed to i before any entry of g is called
                // with it, so those entries see the field already set.
                AppDatabase_Impl.this.a_4 = db;
                AppDatabase_Impl.this.i(db);
                List<i.b> list = AppDatabase_Impl.this.g;
                if (list != null) {
                    Iterator<i.b> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().a(db);
                    }
                }
            }

            @Override // t.b0.j.a
            public void f(t.d0.a.b db) {
                t.b0.o.b.a(db);
            }

            @Override // t.b0.j.a
            public j.b g(t.d0.a.b db) {
                // Expected columns per table: name, type, a flag that matches NOT NULL in the
                // CREATE statements, and 1 only for the primary key id; the map capacity equals
                // the column count, 13 here.
                HashMap questionRawColumns = new HashMap(13);
                questionRawColumns.put("id", new t.b0.o.c.a("id", "TEXT", true, 1, null, 1));
                questionRawColumns.put("type", new t.b0.o.c.a("type", "TEXT", false, 0, null, 1));
                questionRawColumns.put("question", new t.b0.o.c.a("question", "TEXT", false, 0, null, 1));
                questionRawColumns.put("options", new t.b0.o.c.a("options", "TEXT", false, 0, null, 1));
                questionRawColumns.put("answer", new t.b0.o.c.a("answer", "TEXT", false, 0, null, 1));
                questionRawColumns.put("lastUpdated", new t.b0.o.c.a("lastUpdated", "INTEGER", false, 0, null, 1));
                questionRawColumns.put("rand", new t.b0.o.c.a("rand", "INTEGER", false, 0, null, 1));
                questionRawColumns.put("enc", new t.b0.o.c.a("enc", "TEXT", false, 0, null, 1));
                questionRawColumns.put("order", new t.b0.o.c.a("order", "INTEGER", false, 0, null, 1));
                questionRawColumns.put("imageUrl", new t.b0.o.c.a("imageUrl", "TEXT", false, 0, null, 1));
                questionRawColumns.put("encVersion", new t.b0.o.c.a("encVersion", "INTEGER", false, 0, null, 1));
                questionRawColumns.put("data", new t.b0.o.c.a("data", "TEXT", false, 0, null, 1));
                questionRawColumns.put("level", new t.b0.o.c.a("level", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected for any of the three tables.
                HashSet questionRawForeignKeys = new HashSet(0);
                HashSet questionRawIndices = new HashSet(0);
                t.b0.o.c questionRawExpected = new t.b0.o.c("QuestionRaw", questionRawColumns, questionRawForeignKeys, questionRawIndices);
                // Reads the layout actually present in db and compares it with equals.
                t.b0.o.c questionRawFound = t.b0.o.c.a(db, "QuestionRaw");
                // The first mismatch returns false with both layouts in the message, and the
                // tables after it are not checked.
                if (!questionRawExpected.equals(questionRawFound)) {
                    return new j.b(false, "QuestionRaw(com.pelvitec.soundsofplanetsandspace.model.QuestionRaw).\n Expected:\n" + questionRawExpected + "\n Found:\n" + questionRawFound);
                }
                // Nine Score columns, none of them NOT NULL apart from id.
                HashMap scoreColumns = new HashMap(9);
                scoreColumns.put("id", new t.b0.o.c.a("id", "TEXT", true, 1, null, 1));
                scoreColumns.put("userId", new t.b0.o.c.a("userId", "TEXT", false, 0, null, 1));
                scoreColumns.put("name", new t.b0.o.c.a("name", "TEXT", false, 0, null, 1));
                scoreColumns.put("outOfScore", new t.b0.o.c.a("outOfScore", "INTEGER", false, 0, null, 1));
                scoreColumns.put("score", new t.b0.o.c.a("score", "INTEGER", false, 0, null, 1));
                scoreColumns.put("points", new t.b0.o.c.a("points", "INTEGER", false, 0, null, 1));
                scoreColumns.put("dateTime", new t.b0.o.c.a("dateTime", "INTEGER", false, 0, null, 1));
                scoreColumns.put("profilePic", new t.b0.o.c.a("profilePic", "TEXT", false, 0, null, 1));
                scoreColumns.put("category", new t.b0.o.c.a("category", "TEXT", false, 0, null, 1));
                HashSet scoreForeignKeys = new HashSet(0);
                HashSet scoreIndices = new HashSet(0);
                t.b0.o.c scoreExpected = new t.b0.o.c("Score", scoreColumns, scoreForeignKeys, scoreIndices);
                t.b0.o.c scoreFound = t.b0.o.c.a(db, "Score");
                if (!scoreExpected.equals(scoreFound)) {
                    return new j.b(false, "Score(com.pelvitec.soundsofplanetsandspace.model.Score).\n Expected:\n" + scoreExpected + "\n Found:\n" + scoreFound);
                }
                // Seventeen columns; here the flag is true for each column declared NOT NULL, e.g.
                // name, audioUrl and premium.
                HashMap astronomicalObjectsColumns = new HashMap(17);
                astronomicalObjectsColumns.put("id", new t.b0.o.c.a("id", "TEXT", true, 1, null, 1));
                astronomicalObjectsColumns.put("name", new t.b0.o.c.a("name", "TEXT", true, 0, null, 1));
                astronomicalObjectsColumns.put("nickName", new t.b0.o.c.a("nickName", "TEXT", true, 0, null, 1));
                astronomicalObjectsColumns.put("imageUrl", new t.b0.o.c.a("imageUrl", "TEXT", false, 0, null, 1));
                astronomicalObjectsColumns.put("imageResourceId", new t.b0.o.c.a("imageResourceId", "TEXT", false, 0, null, 1));
                astronomicalObjectsColumns.put("audioUrl", new t.b0.o.c.a("audioUrl", "TEXT", true, 0, null, 1));
                astronomicalObjectsColumns.put("description", new t.b0.o.c.a("description", "TEXT", false, 0, null, 1));
                astronomicalObjectsColumns.put("rotateAnimation", new t.b0.o.c.a("rotateAnimation", "INTEGER", true, 0, null, 1));
                // uiRotationVal is the only REAL column in the schema.
                astronomicalObjectsColumns.put("uiRotationVal", new t.b0.o.c.a("uiRotationVal", "REAL", true, 0, null, 1));
                astronomicalObjectsColumns.put("type", new t.b0.o.c.a("type", "TEXT", false, 0, null, 1));
                astronomicalObjectsColumns.put("source", new t.b0.o.c.a("source", "TEXT", false, 0, null, 1));
                astronomicalObjectsColumns.put("order", new t.b0.o.c.a("order", "INTEGER", true, 0, null, 1));
                astronomicalObjectsColumns.put("lastUpdated", new t.b0.o.c.a("lastUpdated", "INTEGER", false, 0, null, 1));
                astronomicalObjectsColumns.put("premium", new t.b0.o.c.a("premium", "TEXT", true, 0, null, 1));
                astronomicalObjectsColumns.put("enc", new t.b0.o.c.a("enc", "TEXT", true, 0, null, 1));
                astronomicalObjectsColumns.put("rand", new t.b0.o.c.a("rand", "INTEGER", false, 0, null, 1));
                astronomicalObjectsColumns.put("data", new t.b0.o.c.a("data", "TEXT", false, 0, null, 1));
                HashSet astronomicalObjectsForeignKeys = new HashSet(0);
                HashSet astronomicalObjectsIndices = new HashSet(0);
                t.b0.o.c astronomicalObjectsExpected = new t.b0.o.c("AstronomicalObjects", astronomicalObjectsColumns, astronomicalObjectsForeignKeys, astronomicalObjectsIndices);
                t.b0.o.c astronomicalObjectsFound = t.b0.o.c.a(db, "AstronomicalObjects");
                if (!astronomicalObjectsExpected.equals(astronomicalObjectsFound)) {
                    return new j.b(false, "AstronomicalObjects(com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects).\n Expected:\n" + astronomicalObjectsExpected + "\n Found:\n" + astronomicalObjectsFound);
                }
                // Reached only when all three tables matched.
                return new j.b(true, null);
            }

            @Override // t.b0.j.a
            public void e(t.d0.a.b db) {
            }
        }, "50f34722c8d9778912bf8b26dce95bbc", "8493fafb8bd7a2949664a8948b38f93a");
        // Context and name come from configuration fields b and c; a null context throws before
        // anything is opened.
        Context context = configuration.b;
        String name = configuration.c;
        if (context != null) {
            t.d0.a.c.b openHelperConfiguration = new t.d0.a.c.b(context, name, openHelper, false);
            return configuration.a.a(openHelperConfiguration);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // t.b0.i
    public Map<Class<?>, List<Class<?>>> e() {
        // Each DAO type maps to an empty list.
        HashMap requiredConverters = new HashMap();
        requiredConverters.put(QuestionRawDao.class, Collections.emptyList());
        requiredConverters.put(ScoreDao.class, Collections.emptyList());
        requiredConverters.put(AstronomicalObjectsDao.class, Collections.emptyList());
        return requiredConverters;
    }

    @Override // com.pelvitec.soundsofplanetsandspace.model.db.AppDatabase
    public AstronomicalObjectsDao getAstronomicalObjectsDao() {
        AstronomicalObjectsDao astronomicalObjectsDao;
        // Double-checked locking: a fast path without the lock, then a recheck under
        // synchronized(this) so that concurrent first callers build only one instance.
        if (this._astronomicalObjectsDao != null) {
            return this._astronomicalObjectsDao;
        }
        synchronized (this) {
            if (this._astronomicalObjectsDao == null) {
                this._astronomicalObjectsDao = new AstronomicalObjectsDaoImpl(this);
            }
            astronomicalObjectsDao = this._astronomicalObjectsDao;
        }
        return astronomicalObjectsDao;
    }

    @Override // com.pelvitec.soundsofplanetsandspace.model.db.AppDatabase
    public QuestionRawDao getQuestionRawDao() {
        // Same pattern as getAstronomicalObjectsDao, locking the same monitor.
        QuestionRawDao questionRawDao;
        if (this._questionRawDao != null) {
            return this._questionRawDao;
        }
        synchronized (this) {
            if (this._questionRawDao == null) {
                // QuestionRawDaoImpl is the implementation returned as QuestionRawDao.
                this._questionRawDao = new QuestionRawDaoImpl(this);
            }
            questionRawDao = this._questionRawDao;
        }
        return questionRawDao;
    }

    @Override // com.pelvitec.soundsofplanetsandspace.model.db.AppDatabase
    public ScoreDao getScoreDao() {
        // Same pattern again; because all getters lock this, a thread building one DAO briefly
        // blocks first calls to the others.
        ScoreDao scoreDao;
        if (this._scoreDao != null) {
            return this._scoreDao;
        }
        synchronized (this) {
            if (this._scoreDao == null) {
                this._scoreDao = new ScoreDaoImpl(this);
            }
            scoreDao = this._scoreDao;
        }
        return scoreDao;
    }
}

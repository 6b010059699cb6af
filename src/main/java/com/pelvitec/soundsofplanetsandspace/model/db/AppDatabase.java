/*
 * Abstract database type exposing one accessor per DAO; AppDatabase_Impl fills them in, creating
 * each DAO lazily and caching it.
 */
package com.pelvitec.soundsofplanetsandspace.model.db;

import app.model.dao.AstronomicalObjectsDao;
import app.model.dao.QuestionRawDao;
import app.model.dao.ScoreDao;

import t.b0.i;

/**
 * The app's Room database and its DAOs.
 */
public abstract class AppDatabase extends i {
    public abstract AstronomicalObjectsDao getAstronomicalObjectsDao();

    public abstract QuestionRawDao getQuestionRawDao();

    public abstract ScoreDao getScoreDao();
}

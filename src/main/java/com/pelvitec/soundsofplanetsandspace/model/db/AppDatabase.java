package com.pelvitec.soundsofplanetsandspace.model.db;

import app.model.dao.AstronomicalObjectsDao;
import app.model.dao.QuestionRawDao;
import app.model.dao.ScoreDao;

import t.b0.i;

/**
 * Each getter's name differs from the DAO type it returns; callers go by the return type.
 */
public abstract class AppDatabase extends i {
    public abstract AstronomicalObjectsDao getQuestionDao();

    public abstract QuestionRawDao getScoreDao();

    public abstract ScoreDao getAstronomicalObjectDao();
}

package app.model.dao;

import com.pelvitec.soundsofplanetsandspace.model.QuestionRaw;

import java.util.List;

/**
 * Stores quiz questions and fetches them by level.
 */
public interface QuestionRawDao {

    public long getLastUpdated();

    public int count();

    public void insert(QuestionRaw... q);

    /**
     * Returns the questions stored for the given level.
     */
    public List<QuestionRaw> getQuestions(int level);
}

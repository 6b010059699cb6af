package app.model.dao;

import com.pelvitec.soundsofplanetsandspace.model.QuestionRaw;

import java.util.List;

/**
 * Stores quiz questions and fetches a random sample of them.
 */
public interface QuestionRawDao {

    public long getLastUpdated();

    public int count();

    public void insert(QuestionRaw... q);

    /**
     * Returns up to count questions, picked at random.
     */
    public List<QuestionRaw> getQuestions(int count);
}

/*
 * Contract for saving scores, pruning older ones and listing saved ones.
 */
package app.model.dao;

import com.pelvitec.soundsofplanetsandspace.model.Score;

import java.util.List;

public interface ScoreDao {

    public void insert(Score obj);

    public void deleteOldest(int limit);

    public List<Score> getAll();
}

/*
 * Access contract for stored astronomical objects: newest update time, row count, bulk insert and
 * ordered listing.
 */
package app.model.dao;

import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects;

import java.util.List;

public interface AstronomicalObjectsDao {

    public long getLastUpdated();

    public int count();

    public void insert(AstronomicalObjects... objects);

    public List<AstronomicalObjects> getAll();
}

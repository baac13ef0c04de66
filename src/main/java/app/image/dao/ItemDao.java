/*
 * Data-access contract for Marker records: insert, optionally returning the new row id, update and
 * delete, plus lookups by key, id, position or name, counts, and a LiveData view of one row by id.
 */
package app.image.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ItemDao {

    void insert(Marker newItem);

    long insertAndGetId(Marker newItem);

    void update(Marker item);

    Marker findByKey(String key);

    int countByName(String part);

    Marker getById(int id);

    String getTargetId(int id);

    Marker getLast();

    Marker getAt(int idx);

    String findByIndex(int id);

    String getDescription(int id);

    List getMarkersSince(String from, String to);

    LiveData observeById(int id);

    int count2(String name);

    List listByGroup(int itemIdToSideBy);

    int countByFloor(int updates);

    void delete(Marker item);

}

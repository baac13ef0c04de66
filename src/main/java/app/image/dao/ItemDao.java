package app.image.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data access for Marker rows; raw List and LiveData return types carry no element type here.
 */
public interface ItemDao {

    void insert(Marker newItem);

    /**
     * Like insert, but returns the new row id.
     */
    long insertAndGetId(Marker newItem);

    void update(Marker item);

    Marker findByKey(String key);

    int countByName(String part);

    Marker getById(int id);

    String getNameById(int id);

    Marker getLast();

    Marker getAt(int idx);

    String getLabel(int id);

    String getDescription(int id);

    List listBetween(String from, String to);

    LiveData observeById(int id);

    int count2(String name);

    List listByGroup(int itemIdToSideBy);

    int getCountForGroup(int updates);

}

package app.image.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import flow.QueryFlow;

/**
 * Floor queries. Many results use raw List, LiveData and QueryFlow types, so callers must cast the
 * elements.
 */
public interface FloorDao {

    Floor findByCode(String code);

    Floor findByName(String name);

    LiveData observeById(int id);

    int countByLevel(int level);

    int countByCode(String code);

    List findAllByMapId(String mapId);

    /**
     * The range methods take start and end bounds. Their inclusiveness is decided by the
     * implementation.
     */
    QueryFlow observeLevels(int start, int end);

    Floor findByKey(String key);

    int countByMapId(String mapId);

    Floor findById(int id);

    LiveData observeOne(int floorId);

    int countBetween(int start, int end);

    int countRange(int start, int end);

    int countByNameAndMap(String name, String mapId);

    Floor getLast();

    List findAllByLevel(int level);

    Floor findByLevel(int level);

    QueryFlow observeBetween(int start, int end);

    void update(Floor floor);

    QueryFlow observeBy(int start, int end);

    QueryFlow observeAllInRange(int start, int end);

    QueryFlow observeCodes(int start, int end);

    int countFloors(int start, int end);

    List findAllByName(String name, String mapId);

    QueryFlow observeFloorIds(int start, int end);

    QueryFlow observeRange(int start, int end);

    LiveData observeAll();

    List findAllBetween(String ownerId, String sourceId);

    int count();

    void delete(Floor floor);

    int countMapsInRange(int start, int end);

    long insert(Floor floor);

    QueryFlow observeSorted(int start, int end);

    LiveData observeByName(String name);
}

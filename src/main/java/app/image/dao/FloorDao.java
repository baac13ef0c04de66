package app.image.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Floor queries. Many results use raw List, LiveData and vm.f_2 types, so callers must cast the
 * elements.
 */
public interface FloorDao {

    Floor findByRemoteId(String code);

    Floor findByName(String name);

    LiveData observeById(int id);

    int countByMarkerId(int level);

    int countByRemoteId(String code);

    List getAllUpload(String mapId);

    /**
     * The range methods take start and end bounds. Their inclusiveness is decided by the
     * implementation.
     */
    vm.f_2 observeLevels(int start, int end);

    Floor findByKey(String key);

    int countByMapId(String mapId);

    Floor getById(int id);

    LiveData observeOne(int floorId);

    int countImages(int start, int end);

    int countRange(int start, int end);

    int countByTimeAndCreator(String name, String mapId);

    Floor getLast();

    List getByMarkerId(int level);

    Floor findByLevel(int level);

    vm.f_2 observeBetween(int start, int end);

    void update(Floor floor);

    vm.f_2 observeBy(int start, int end);

    vm.f_2 observeAllInRange(int start, int end);

    vm.f_2 observeCodes(int start, int end);

    int countPanoramas(int start, int end);

    List findByTimeAndCreator(String name, String mapId);

    vm.f_2 observeFloorIds(int start, int end);

    vm.f_2 observeRange(int start, int end);

    LiveData observeAll();

    List findAllBetween(String ownerId, String sourceId);

    int count();

    void delete(Floor floor);

    int countVideos(int start, int end);

    long insert(Floor floor);

    vm.f_2 observeSorted(int start, int end);

    LiveData observeByName(String name);
}

/*
 * Contract to list, count by remote id, insert, and look up by name Snapshot records.
 */
package app.image.dao;

import java.util.List;

public interface FloorPlanTypeDao {
    List<Snapshot> getAll();

    int countByRemoteId(String remoteId);

    void insert(Snapshot entity);

    String findRemoteIdByName(String name);
}

package app.image.dao;

import java.util.List;

/**
 * Implemented by FloorPlanTypeDaoImpl over the floor_plan_types table.
 */
public interface FloorPlanTypeDao {
    List<FloorPlanType> getAll();

    int countByRemoteId(String remoteId);

    void insert(FloorPlanType entity);

    String findRemoteIdByName(String name);
}

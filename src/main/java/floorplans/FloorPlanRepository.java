package floorplans;

import java.util.List;

import app.image.dao.Settings;
import common.Result;
import io.reactivex.Single;

/** The floor plans FloorPlanSyncWorker posts, and where their answers go. */
public interface FloorPlanRepository {
    List<Settings> getFloorPlansBySync(String syncTimestamp, String creatorId);

    Single<Result> postFloorPlan(Settings floorPlan);

    boolean handleSyncResponse(Result result, Settings floorPlan);
}

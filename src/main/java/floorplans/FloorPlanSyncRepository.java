package floorplans;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.image.dao.Settings;
import app.sync2.PlanUploader;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import common.Result;
import io.reactivex.Single;

/**
 * The floor plans made on the device that have no server id yet go up through PlanUploader, which
 * stores the ids the server answers with.
 */
public class FloorPlanSyncRepository implements FloorPlanRepository {
    private final Context context = App.getInstance().getAppComponent().getContext();

    @Override
    public List<Settings> getFloorPlansBySync(String syncTimestamp, String creatorId) {
        List<Settings> pending = new ArrayList<>();
        for (Settings plan : Database.getInstance(context).getFloorDao().getAll()) if (plan.getServerId() == null) pending.add(plan);
        return pending;
    }

    @Override
    public Single<Result> postFloorPlan(Settings floorPlan) {
        return new PlanUploader(context, App.getInstance().getAppComponent().getApiService()).uploadPlan(floorPlan).firstOrError();
    }

    @Override
    public boolean handleSyncResponse(Result result, Settings floorPlan) {
        return result.isSuccess();
    }
}

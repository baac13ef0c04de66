package app.sync2;

import android.content.Context;

import app.api.ApiService;
import app.image.dao.Item;
import app.image.dao.Settings;
import app.sync.PhotoUploader;
import app.sync.SyncManager;
import com.cysatro.vrsitetour.data_manager.local.Database;
import common.Result;
import io.reactivex.Observable;

/**
 * Uploads a floor plan made on the device: its floor's plans go up through PhotoUploader, and one
 * Result says whether all of them were sent.
 */
public class PlanUploader {
    private final Context context;

    public PlanUploader(Context context, ApiService api) {
        this.context = context;
    }

    public Observable<Result> uploadPlan(Settings plan) {
        return Observable.create(emitter -> {
            Item floor = Database.getInstance(context).getFloorPlanDao().getByFloorId(plan.getSampleRate());
            new PhotoUploader().start(context, new SyncManager() {
                @Override
                public synchronized void onPartDone(boolean success) {
                    emitter.onNext(new Result(success));
                    emitter.onComplete();
                }
            }, floor);
        });
    }
}

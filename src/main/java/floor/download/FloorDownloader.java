package floor.download;

import android.content.Context;

import app.image.dao.AppState;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.download.TourSyncer;
import schedulers.WorkSchedulers;

/**
 * Downloads a server's tour (its floors and plans) and tells the listener when it is done.
 */
public class FloorDownloader {

    public interface FloorListener {
        void onFinished(boolean success);
    }

    public void start(Context context, FloorListener listener, String lastQuery, String serverId) {
        AppState.getInstance().setLastQuery(lastQuery);
        new TourSyncer(context, App.getInstance().getAppComponent().getApiService())
                .downloadFloors()
                .subscribeOn(WorkSchedulers.io())
                .subscribe(result -> listener.onFinished(result.isSuccess()), error -> listener.onFinished(false));
    }
}

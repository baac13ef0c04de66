package floor.download;

import android.content.Context;

import app.image.dao.AppState;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.download.ImageDownload;
import com.cysatro.vrsitetour.data_manager.download.TourSyncer;
import schedulers.WorkSchedulers;

/**
 * Downloads a server's tour (its floors and plans), then the open floor's images and the tour again, and tells the listener on the main thread when it is done.
 */
public class FloorDownloader {

    public interface FloorListener {
        void onFinished(boolean success);
    }

    public void start(Context context, FloorListener listener, String lastQuery, String serverId) {
        AppState state = AppState.getInstance();
        state.setLastQuery(lastQuery);
        app.api.ApiService api = App.getInstance().getAppComponent().getApiService();
        new TourSyncer(context, api)
                .downloadFloors()
                // then the open floor's images changed on the server since the last sync code
                .flatMapSingle(result -> !result.isSuccess() || state.getScope() == null || state.getDraft() == null ? io.reactivex.Single.just(result)
                        : new ImageDownload(context, api).syncWithServer(state.getLastSyncedOfServer(), state.getPageIndex())
                                // the answer's server time is the next sync code
                                .doOnSuccess(r -> { if (r instanceof common.TimedResult) state.setLastSyncedOfServer(((common.TimedResult) r).getTime()); }))
                // then the floor's unassigned images, each of its markers' images and those markers' thumbnails;
                // a marker the server does not know ends these, not the sync
                .flatMap(result -> !((common.Result) result).isSuccess() || state.getScope() == null || state.getDraft() == null ? io.reactivex.Observable.just(result)
                        : floorImages(new ImageDownload(context, api), state.getScope()).toList().toObservable().map(all -> result).onErrorReturnItem(result))
                // then the tour again, which brings back the markers that the image download removed (ImageDownload)
                .flatMap(result -> !((common.Result) result).isSuccess() || state.getScope() == null ? io.reactivex.Observable.just(result) : new TourSyncer(context, api).downloadFloors())
                .subscribeOn(WorkSchedulers.io())
                .observeOn(mainthread.MainSchedulers.mainThread()) // the listeners are screens
                .subscribe(result -> listener.onFinished(((common.Result) result).isSuccess()), error -> listener.onFinished(false));
    }

    private static io.reactivex.Observable floorImages(ImageDownload images, app.image.dao.Item floor) {
        java.util.List<?> markers = ImageDownload.getDatabase(images).getVideoDao().listByGroup(floor.getLocalId());
        return io.reactivex.Observable.concat(images.syncUnassignedImages(), images.fetchImagesForFloor(floor),
                io.reactivex.Observable.fromIterable(markers).concatMap(marker -> images.downloadThumbnailsForFloor(((app.image.dao.Marker) marker).getIndex())));
    }
}

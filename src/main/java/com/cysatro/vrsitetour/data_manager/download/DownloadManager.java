package com.cysatro.vrsitetour.data_manager.download;

import android.content.Context;

import app.api.ApiService;
import app.image.dao.AppState;
import schedulers.WorkSchedulers;

/**
 * The floor sync the heartbeat drives: a server update time newer than the last one seen for the
 * current tour downloads the tour again.
 */
public class DownloadManager {

    public interface StatusListener {
        void onStatus(String status);
    }

    private static String lastTour;
    private static long lastUpdatedAt;
    private final Context context;
    private final ApiService api;
    private StatusListener listener;

    public DownloadManager(Context context, ApiService api) {
        this.context = context;
        this.api = api;
    }

    public static DownloadManager create(Context context, ApiService api) {
        return new DownloadManager(context, api);
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public void sync(String updatedAt) {
        long at = Long.parseLong(updatedAt);
        String tour = AppState.getInstance().getLastQuery();
        synchronized (DownloadManager.class) {
            boolean seen = tour != null && tour.equals(lastTour) && lastUpdatedAt > 0;
            if (seen && at <= lastUpdatedAt) return;
            lastTour = tour;
            lastUpdatedAt = at;
            if (!seen) return;
        }
        new TourSyncer(context, api).downloadFloors()
                .subscribeOn(WorkSchedulers.io())
                .subscribe(result -> {
                    if (listener != null) listener.onStatus(result.isSuccess() ? "synced" : "failed");
                }, error -> {
                    if (listener != null) listener.onStatus("failed");
                });
    }
}

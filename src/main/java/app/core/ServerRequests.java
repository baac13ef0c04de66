package app.core;

import android.content.Context;

import com.cysatro.vrsitetour.application.App;

import app.api.ApiService;
import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Marker;
import rx.SchedulerProvider;
import ym.DisposableBag;

/**
 * Requests that screens send to the account's server about a stored image.
 */
public final class ServerRequests {
    private ServerRequests() {}

    /**
     * Moves the image to the marker on the server: a POST to the image's assign URL (its "%1%" is
     * the marker's server id), relative to the current server's route. The request is kept in the
     * screen's disposables. An image not yet on the server (no assign URL) takes its marker when
     * it is uploaded.
     */
    public static void updateImageTarget(Context context, Floor image, Marker marker, DisposableBag disposables) {
        if (image.getAssignUrl() == null) return;
        String url = AppState.getInstance().getListing().getBaseUrl() + image.getAssignUrl().replace("%1%", marker.getRemoteID());
        disposables.add(App.getInstance().getComponent().getApiService().post(ApiService.Request.forUrl(url))
                .D(SchedulerProvider.io())
                .B(reply -> { }, error -> android.util.Log.w("ServerRequests", String.valueOf(error))));
    }
}

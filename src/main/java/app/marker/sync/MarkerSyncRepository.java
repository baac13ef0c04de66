/*
 * Sends markers to the server and writes the server's reply back into the local database.
 * getMarkersBySync returns the markers the marker dao gives for a timestamp and creator.
 * postMarker chooses a create, delete or update request for a marker and sends it through the
 * shared http client. handleSyncResponse copies server fields from an ApiResult into the marker,
 * advances the stored server sync time, and updates or deletes the local row. Every request
 * carries the same user and session headers, read from preferences and the auth token store each
 * time a request is built.
 */
package app.marker.sync;

import android.content.Context;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import app.api.ApiResult;
import app.api.ApiService;

import app.core.DateUtils2;
import app.core.PreferenceStore;

import java.util.List;
import java.util.Map;

import app.image.dao.AppState;
import app.image.dao.JournalEntry;
import app.image.dao.Marker;

import org.json.JSONObject;

import so.g_2;

import vm.b_2;
import vm.s_2;

import vn.r_2;

import wn.i0_2;

public final class MarkerSyncRepository {

    private final Database database;
    private final Context context;
    private final ApiService httpClient;
    private final PreferenceStore requestHeaders;
    /**
     * All dependencies come from the App singleton's component, so the application must be set up
     * before this is constructed. The database and the preference store are both bound to the
     * component's context.
     */
    public MarkerSyncRepository() {

        this.httpClient = App.getInstance().getAppComponent().getHttpClient();
        this.context = App.getInstance().getAppComponent().getContext();
        this.requestHeaders = new PreferenceStore(context);
        this.database = Database.getInstance(context);
    }

    private final ApiService.Request buildCreateRequest(Marker marker) {
        JournalEntry journalEntry = database.getSettingsDao().findByRemoteId(marker.getRemoteID());
        // When no entry matches the remote id, a second lookup by type "floor_marker" and the
        // marker's index is tried. The result can still be null and is passed to toJson as is.
        if (journalEntry == null) {
            journalEntry = this.database.getSettingsDao().findByType("floor_marker", marker.getIndex());
        }
        final String apiUrl = AppState.getInstance().getApiUrl();
        final String endPoint = AppState.getInstance().getDraft().getCreateMarkerAPI();
        ApiService.ResponseData responseData = ApiService.ResponseData.fromJson(marker.toJson(journalEntry));
        // The header map is built from the stored user name, user id and session token and the
        // current resource auth token.
        Map<String, String> headers = i0_2.i(
                r_2.a(this.requestHeaders.getUserName(), this.requestHeaders.getUserId()),
                r_2.a(this.requestHeaders.getSessionToken(), App.getInstance().getComponent().getAuthTokenStore().getResourceAuthToken())
        );
        // The URL is a plain concatenation of the base api url and the draft's endpoint, with no
        // separator added.
        ApiService.Request request = new ApiService.Request.RequestBuilder()
                .setUrl((apiUrl + endPoint))
                .setData(responseData)
                .setHeaders((Map) headers)
                .build();
        return request;
    }

    private final ApiService.Request buildDeleteRequest(Marker marker) {
        final String apiUrl = AppState.getInstance().getApiUrl();

        String deleteMarkerAPIStr = AppState.getInstance().getDraft().getDeleteMarkerAPI();

        String deleteMarkerAPI = g_2.y(deleteMarkerAPIStr, "%1%", marker.getRemoteID(), false, 4, null);

        Map<String, String> headers = i0_2.i(
                r_2.a(this.requestHeaders.getUserName(), this.requestHeaders.getUserId()),
                r_2.a(this.requestHeaders.getSessionToken(), App.getInstance().getComponent().getAuthTokenStore().getResourceAuthToken())
        );
        // A delete request carries only a URL and headers, with no body.
        ApiService.Request request = new ApiService.Request.RequestBuilder()
                .setUrl((apiUrl + deleteMarkerAPI))
                .setHeaders((Map) headers)
                .build();

        return request;
    }

    private final ApiService.Request buildUpdateRequest(Marker marker) {
        // There is no fallback lookup by type here, unlike the create path, so toJson receives
        // null when no entry has this remote id.
        JournalEntry journalEntry = database.getSettingsDao().findByRemoteId(marker.getRemoteID());
        final String apiUrl = AppState.getInstance().getApiUrl();
        ApiService.ResponseData responseData = ApiService.ResponseData.fromJson(marker.toJson(journalEntry));
        Map<String, String> headers = i0_2.i(
                r_2.a(this.requestHeaders.getUserName(), this.requestHeaders.getUserId()),
                r_2.a(this.requestHeaders.getSessionToken(), App.getInstance().getComponent().getAuthTokenStore().getResourceAuthToken())
        );
        String markerAPIStr = AppState.getInstance().getDraft().getMarkerAPI();

        final String markerAPI = g_2.y(markerAPIStr, "%1%", marker.getRemoteID(), false, 4, null);

        ApiService.Request request = new ApiService.Request.RequestBuilder()
                .setUrl((apiUrl + markerAPI))
                .setData(responseData)
                .setHeaders((Map) headers)
                .build();
        return request;
    }

    public List<Marker> getMarkersBySync(String syncTimestamp, String creatorId) {
        // The dao's raw List is returned as List<Marker> without a check.
        List markerVideo = this.database.smcMarkerDao().getMarkersSince(syncTimestamp, creatorId);
        return markerVideo;
    }

    public b_2 handleSyncResponse(ApiResult networkResponse, Marker marker) {
        Object networkResponse2 = networkResponse.getData();
        // This cast sits outside the try, so data that is not a JSONObject throws
        // ClassCastException to the caller instead of becoming an error result.
        final JSONObject jsonResponse = (JSONObject) networkResponse2;
        try {
            // The entry is fetched by type and index before parsing, and its color is set later
            // from the remote id that the response assigns.
            JournalEntry journalEntry = this.database.getSettingsDao().findByType("floor_marker", marker.getIndex());
            // Expects {"data":[{"$Marker":{...}}]}. A missing key, an empty array or a non-object
            // throws JSONException, which the catch turns into an error result.
            JSONObject jsonMarker = jsonResponse.getJSONArray("data").getJSONObject(0).getJSONObject("$Marker");
            if (jsonMarker != null) {
                // Each of these five keys must be present. If one is missing, the fields set
                // before it stay on the marker object, but nothing is written to the database.
                marker.setRemoteID(jsonMarker.getString("ID"));
                marker.setApiImage(jsonMarker.getString("$APIImage"));
                marker.setApiCreateVideo(jsonMarker.getString("$APICreateVideo"));
                marker.setIconPath(jsonMarker.getString("$IconPath"));
                marker.setFloorID(jsonMarker.getString("FloorID"));
                marker.setUpdatedAt(DateUtils2.jsonTimestamp(jsonMarker.optJSONObject("UpdatedAt")));
            }
            if (journalEntry != null) {
                CharSequence label = journalEntry.getLabel();
                // Only an entry whose label is null or empty gets the marker's new remote id
                // written into its color field and saved.
                if (label == null || label.length() == 0) {
                    journalEntry.setColor(marker.getRemoteID());
                    this.database.getSettingsDao().update(journalEntry);
                }
            }
            // Both values are parsed as longs, so a null or non-numeric value ends in an error
            // result. For example, a stored 1000 against a marker's 1200 moves the stored value to
            // 1200, while 1200 against 1000 leaves it unchanged.
            if (Long.parseLong(AppState.getInstance().getLastSyncedOfServer()) < Long.parseLong(marker.getUpdatedAt())) {
                AppState.getInstance().setLastSyncedOfServer(marker.getUpdatedAt());
            }
            // A non-empty deletedAt removes the local row. Otherwise the row is updated and the
            // floor plan timestamp for the marker's index is set to its updatedAt.
            if (marker.getDeletedAt() != null && marker.getDeletedAt().length() != 0) {
                this.database.smcMarkerDao().delete(marker);
            } else {
                this.database.smcMarkerDao().update(marker);

                this.database.getFloorPlanDao().updateTimestamp(marker.getUpdatedAt(), marker.getIndex());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Throwable cause = e.getCause();
            // The cause is reported when there is one; otherwise the exception itself is reported.
            if (cause != null) {
                Throwable it = cause;
                b_2 error = b_2.f(it);
                return error;
            }
            return b_2.f(e);
        }
        // Reached only on success.
        b_2 c = b_2.c();
        return c;
    }

    /**
     * Creates, deletes or updates the marker on the server, depending on its remote id and deletion state.
     */
    public s_2<ApiResult> postMarker(Marker marker) {
        // A null or empty remote id means create, whatever deletedAt holds. With a remote id, any
        // non-null deletedAt, even an empty one, means delete, and otherwise update. For example,
        // remote id "42" with deletedAt "" sends a delete.
        ApiService.Request request = (marker.getRemoteID() == null || marker.getRemoteID().length() == 0) ? buildCreateRequest(marker) : marker.getDeletedAt() != null ? buildDeleteRequest(marker) : buildUpdateRequest(marker);
        s_2 single = this.httpClient.postJsonResponse(request);
        return single;
    }
}

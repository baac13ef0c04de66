/*
 * Uploads a floor's plans, one request per plan, and reports the outcome through
 * SyncManager.onPartDone. start gathers the plans changed since the floor's region value, plus
 * device-made plans without a server id. It marks the plans that have nothing to send as updated,
 * drops them, and hands the rest to uploadAll. uploadAll sends each plan's file and fields through
 * client.p, with a handler whose callbacks write the returned ids back to both databases. The
 * running flag and the uploadIndex counter, shared by the loop and every callback, decide the
 * single failure report and the final success report.
 */
package app.sync;

import android.content.Context;

import app.core.PreferenceStore;
import app.database.DatabaseManager;
import app.image.dao.AppState;
import app.image.dao.Flags;
import app.image.dao.Item;
import app.image.dao.Settings;
import app.image.dao.Snapshot;
import com.cysatro.vrsitetour.data_manager.local.Database;

import fl.h_2;
import fl.n_2;
import fl.r_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import ml.d_2;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoUploader {

    /**
     * Set true by start. The first failure or cancellation clears it, after which every later
     * callback and loop pass stops without reporting again.
     */
    private boolean running;
    private r_2 client;
    /**
     * Counts the plans finished, whether skipped for an existing artist value or uploaded
     * successfully. Reaching the plan count triggers onPartDone(true).
     */
    private int uploadIndex;
    private Context context;
    private PreferenceStore settings;
    private SyncManager callback;
    private AppState appState;

    // uploadAll
    private void uploadAll(ArrayList plans, Item floor) {
        // start must run first, because the context, settings, client, callback and appState used
        // below are all set there.
        DatabaseManager database = new DatabaseManager((context));

        for (final Settings op : (ArrayList<Settings>) plans) {
            if (!running) {
                return;
            }

            // Cancellation is checked before each plan's request; it clears running and reports
            // failure once.
            if (SyncManager.getInstance().isCancelled()) {
                running = false;
                client.d(true);
                callback.onPartDone(false);
                return;
            }

            try {
                // Plans that already have an artist value are skipped and counted as done toward
                // the completion check.
                if (op.getArtist() != null && !op.getArtist().equals("")) {
                    uploadIndex++;
                    // Counting from zero with two plans that both carry an artist value, the
                    // second skip brings uploadIndex to 2 and reports success without any request.
                    if (uploadIndex >= plans.size()) {
                        callback.onPartDone(true);
                    }
                    continue;
                }

                // The address is the base URL plus the draft subtitle. Only the part after the
                // first '?' is encoded, so "a?{x:y}" becomes "a?%7Bx%3Ay%7D", and any "%1%" is
                // then removed. Text without a '?' makes sec[1] throw, which the outer catch
                // reports as a failure.
                String[] sec = (appState.getListing().getBaseUrl() + appState.getDraft().getSubtitle()).split("[?]");
                String addr = (sec[0] + "?" + sec[1].replace("{", "%7B").
                    replace("}", "%7D").
                    replace(":", "%3A")).replace("%1%", "");

                /* get server id of a listing */
                String ServerID = appState.getListing().getTitle();
                n_2 params = new n_2();
                params.a("$UPLOAD", "UploadedFile");
                params.i("UploadedFile", new File(op.getDisplayName()));
                params.a("ServerID", ServerID);
                params.a("Content-Type", "multipart/form-data;");

                // get type
                Snapshot floorPlanType = database.getFloorPlanType(op.getLyrics());
                // TypeID prefers the label of the plan's floor-plan type, and otherwise the marker
                // DAO's remote id looked up by the plan's notes. If neither exists, the field is
                // omitted.
                if (floorPlanType != null && floorPlanType.getLabel() != null)
                    params.a("TypeID", floorPlanType.getLabel());
                else if (Database.getInstance(context).getMarkerDao().findRemoteIdByName(op.getNotes()) != null)
                    params.a("TypeID", Database.getInstance(context).getMarkerDao().findRemoteIdByName(op.getNotes()));

                HashMap floorMap = null;
                // A floor without an item id is sent as its summary map, and one that has an item
                // id is sent as its id map.
                if (floor.getItemId() == null)
                    floorMap = floor.toSummaryMap();
                else
                    floorMap = floor.toIdMap();

                if (floorMap != null)
                    params.k("Floor", floorMap);

                HashMap locMap = null;
                if (op.getOptions() != null && op.getOptions().getRemoteId() == null) {
                    locMap = op.getOptions().toMap();
                }

                if (locMap != null)
                    params.k("Location", locMap);


                // The second header's name comes from settings.getSessionToken(), and its value is
                // the app component's resource auth token.
                client.c("Authorization", settings.getUserId());
                client.c(settings.getSessionToken(), com.cysatro.vrsitetour.application.App.getInstance().getComponent().getAuthTokenStore().getResourceAuthToken());

                // Each handler below closes over this pass's plan op, so a response always updates
                // the plan it was built for.
                client.p(context, addr, params, new h_2() {

                    @Override
                    public void I(int statusCode, d_2[] headers, String responseString, Throwable throwable) {
                        super.I(statusCode, headers, responseString, throwable);

                        if (!running) {
                            return;
                        }
                        running = false;
                        client.d(true);
                        callback.onPartDone(false);
                    }

                    @Override
                    public void K(int statusCode, d_2[] headers, Throwable throwable, JSONObject errorResponse) {

                        if (!running) {
                            return;
                        }
                        running = false;
                        client.d(true);
                        callback.onPartDone(false);
                    }

                    @Override
                    public void J(int statusCode, d_2[] headers, Throwable throwable, JSONArray errorResponse) {

                        if (!running) {
                            return;
                        }
                        running = false;
                        client.d(true);
                        callback.onPartDone(false);
                    }

                    @Override
                    public void N(int statusCode, d_2[] headers, JSONObject response) {
                        super.N(statusCode, headers, response);

                        JSONObject $plan = null;
                        JSONObject floorObject = null;
                        JSONObject location = null;
                        String token = null;
                        String serverId = null;

                        // The plan's year, as text, is the key for every floor-plan row lookup and
                        // update in this callback.
                        String floorPlanYear = "" + op.getYear();

                        String resource = "data";
                        String floorResource = "Floor";
                        String planResource = "$Plan";
                        String locationResource = "Location";
                        String tokenResource = "Token";
                        String idResource = "ID";

                        try {
                            JSONArray datas = response.getJSONArray(resource);
                            $plan = datas.getJSONObject(0).getJSONObject(planResource);
                            floorObject = $plan.getJSONObject(floorResource);
                            location = $plan.getJSONObject(locationResource);
                        }

                        catch (Exception ex) {
                            // When the response shape is wrong, the matching floor-plan row is
                            // still marked updated at the floor's region value, but only if its
                            // source name equals this plan's.
                            if (database.getFloorPlanById(floorPlanYear) != null &&
                                database.getFloorPlanById(floorPlanYear).getSourceName()
                                .equals(op.getSourceName())) {
                                database.setFloorPlanUpdatedAt(floorPlanYear,
                                    floor.getRegion()
                                );
                            }
                        }

                        // the upload is marked as failed, but the returned ids are still stored
                        if ($plan == null || floorObject == null) {
                            running = false;
                            client.d(true);
                            callback.onPartDone(false);
                        }

                        try {
                            // If $plan is null, the NullPointerException lands in this catch.
                            // serverId and token then stay null, so nothing below is stored from
                            // the plan.
                            serverId = $plan.getString(idResource);
                            token = $plan.getString(tokenResource);
                        } catch (Exception ex) {

                            if (database.getFloorPlanById(floorPlanYear) != null &&
                                database.getFloorPlanById(floorPlanYear).getSourceName()
                                .equals(op.getSourceName())) {
                                database.setFloorPlanUpdatedAt(floorPlanYear,
                                    floor.getRegion()
                                );
                            }
                        }

                        // The token and the remote id go to the floor-plan row only when the plan
                        // had none before. The plan itself is then updated in the floor DAO with
                        // both.
                        if (token != null &&
                            op.getShortTitle() == null
                            ) {
                            database.setFloorPlanToken(floorPlanYear, token);
                        }

                        if (serverId != null &&
                            op.getArtist() == null
                            ) {
                            // serverId
                            database.setFloorPlanRemoteId(floorPlanYear, serverId);
                        }

                        if (serverId != null) {
                            op.setArtist(serverId);
                            op.setShortTitle(token);
                            Database.getInstance(context).getFloorDao().update(op);
                        }
                        if (serverId != null && database.getFloorPlanById(floorPlanYear) != null &&
                            database.getFloorPlanById(floorPlanYear).getSourceName().equals(op.getSourceName()))
                            database.setFloorPlanUpdatedAt(floorPlanYear,
                                floor.getRegion()
                            );

                        String remoteId = null;
                        try {
                            remoteId = floorObject.getString(idResource);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // The floor takes the returned id only when no floor already has it, so a
                        // second plan's response carrying the same floor id does not update the
                        // floor again.
                        if (remoteId != null && !database.floorExistsByRemoteId(remoteId)) {
                            floor.setItemId(remoteId);
                            database.updateFloor(floor, false);
                            // The floor list and the tour download read the floor's row in Room.
                            Database.getInstance(context).getFloorPlanDao().update(floor);
                        }

                        Flags opts = op.getOptions();
                        // assign the returned location id to the location
                        String locationId = null;
                        try {
                            locationId = location.getString(idResource);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The location id is stored only for options still without a remote id,
                        // the same condition under which Location was sent.
                        if (opts != null && opts.getRemoteId() == null && locationId != null) {
                            database.setFloorLocationRemoteId(opts.getLocalId(), locationId);
                        }

                        // A failure reported above, or by another request, stops here, so this
                        // plan is neither counted nor followed by a success report.
                        if (!running) {
                            return;
                        }

                        uploadIndex++;
                        if (uploadIndex >= plans.size()) {
                            callback.onPartDone(true);
                        }
                    }

                });
            }

            catch (Exception ex) {
                // Errors while building or sending a request, such as a missing '?' in the
                // address, fail the part once, guarded by running.
                if (!running) {
                    return;
                }
                running = false;
                client.d(true);
                callback.onPartDone(false);
                ex.printStackTrace();
            }
        }

    }

    // start
    public void start(Context context,
                      SyncManager syncCallback,
                      Item floor) {
        this.context = context;
        this.callback = syncCallback;
        this.settings = new PreferenceStore(context);
        this.client = new r_2();

        running = true;

        /* get current listing info */
        appState = AppState.getInstance();

        DatabaseManager database = new DatabaseManager((context));

        // The floor's region value serves as the date bound here, and as the updated-at value
        // written for plans throughout this class.
        String dateTo = floor.getRegion();

        // Plans are listed by the floor's local id as text; the device plans below are matched by
        // comparing getSampleRate() to that id.
        ArrayList list = database
            .getFloorPlansUpdatedAfter("" + floor.getLocalId(), dateTo);
        // The plans made on the device are kept by the floor list's database.
        for (Settings plan : Database.getInstance(context).getFloorDao().getAll()) if (plan.getSampleRate() == floor.getLocalId() && plan.getServerId() == null) list.add(plan);

        ArrayList filteredList = new ArrayList();

        // loop through all and filter
        for (Object op : list) {
            // A plan with a path but no artist value is only marked updated and is never uploaded.
            if (((Settings) op).getArtist() == null &&
                ((Settings) op).getPath() != null) {

                database.setFloorPlanUpdatedAt("" + ((Settings) op).getYear(),
                    floor.getRegion()
                );
                continue;
            }

            else if (((Settings) op).getPath() == null) {
                try {
                    File fileCheck = new File(((Settings) op).getDisplayName());

                    if (!fileCheck.exists()) {
                        // set updated no images
                        database.setFloorPlanUpdatedAt("" + ((Settings) op).getYear(),
                            floor.getRegion()
                        );
                        continue;
                    }
                } catch (Exception ex) {
                    // set updated no images
                    database.setFloorPlanUpdatedAt("" + ((Settings) op).getYear(),
                        floor.getRegion()
                    );
                    continue;
                }
            }

            // Two kinds of plan reach this line. Plans with both a path and an artist value get
            // here, and uploadAll skips them when that value is non-empty. Path-less plans whose
            // file exists get here too.
            filteredList.add(op);
        }

        // --- upload session list
        if (filteredList.isEmpty()) callback.onPartDone(true);
        else
            uploadAll(filteredList, floor);
    }

}

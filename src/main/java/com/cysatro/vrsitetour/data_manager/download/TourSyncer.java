/*
 * Syncs one server's tour into the local database: downloadFloors posts the session's last query,
 * handleResponse drops a failed result, and parseTourResponse updates the session listing and
 * share settings, then stores tags, floors, their plans and each floor's markers. Floors are Item
 * rows in the floor-plan DAO, plans are Settings rows in the floor DAO keyed by remote ID, and
 * markers go through the video DAO. Plan images are fetched separately through Glide:
 * downloadFloor saves the full image and markDownloaded a thumbnail, each written as a JPEG under
 * the app-private Server_ plus listing count / FloorPlanImages directory, after which the plan row
 * is updated.
 */
package com.cysatro.vrsitetour.data_manager.download;

import common.Result;

import app.api.ApiResult;
import app.api.ApiService;
import app.core.DateUtils2;
import app.database.DatabaseManager;
import app.image.dao.AppState;
import app.image.dao.Flags;
import app.image.dao.Item;
import app.image.dao.Listing;
import app.image.dao.Marker;
import app.image.dao.Settings;
import app.image.dao.Snapshot;
import app.navigation.ResourceTokenManager;
import app.network.ShareJsonParser;

import app.transition.d_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import k8.c_2;

import org.json.JSONArray;
import org.json.JSONObject;

import vm.m_2;

public class TourSyncer {

    private Context context;
    private DatabaseManager fileCache;
    private final ApiService source;
    /**
     * Shared AppState singleton; parseTourResponse reads and replaces its listing and sets its
     * draft, cache, preferences and summary.
     */
    private AppState session;
    private Database database;

    public TourSyncer(Context context, ApiService source) {
        this.context = context;
        this.fileCache = new DatabaseManager(context);
        this.source = source;
        this.session = AppState.getInstance();
        this.database = Database.getInstance(context);
    }

    /**
     * Lets ThumbnailTarget, in its own file, reach the private database field.
     */
    static Database databaseOf(TourSyncer syncer) {
        return syncer.database;
    }

    /**
     * Source names are parsed as decimal longs; true only when current is strictly smaller.
     * Long.parseLong throws NumberFormatException if either is null or not a number.
     */
    private Boolean isOlderThan(Settings current, Settings newer) {
        return Long.parseLong(current.getSourceName())
                < Long.parseLong(newer.getSourceName());
    }

    /**
     * A failed ApiResult becomes Result(false) without touching the session or database.
     */
    private Result handleResponse(ApiResult result) {
        if (!result.isSuccess()) {
            return new Result(false);
        }
        return parseTourResponse(result);
    }

    /**
     * Called from markDownloaded's target once the bitmap arrives. The file is named from the
     * plan's year plus _thumb.JPG, so each plan has one thumbnail that a new download replaces.
     */
    private void writeThumbnailFile(Bitmap bitmap, Settings meta) {
        File cacheDir = context.getDir("Server_" + session.getListing().getCount(), Context.MODE_PRIVATE);
        File imageDir = new File(cacheDir, "FloorPlanImages");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        File imageFile = new File(imageDir, meta.getYear() + "_thumb.JPG");
        // The File is rebuilt for the same path after a delete; if the delete fails,
        // FileOutputStream with append false still truncates the old file.
        boolean deleted = imageFile.exists() ? imageFile.delete() : false;
        if (deleted) {
            imageFile = new File(imageDir, meta.getYear() + "_thumb.JPG");
        }
        try {
            FileOutputStream stream = new FileOutputStream(imageFile, false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Clears the flag that parseTourResponse sets true on each incoming plan, and keeps the
        // thumbnail path in sortKey.
        meta.setShuffled(false);
        meta.setSortKey(imageFile.getPath());
        database.getFloorDao().update(meta);
    }

    /**
     * Merges an incoming plan whose ID already has a row. Equal source names and equal lyricist
     * only refresh local counts and drop the incoming values; anything else replaces the stored
     * row. Example: stored 100, incoming 200 makes isOlderThan true, so the else branch runs with
     * the flag true; both 100 but a different lyricist runs it with the flag false.
     */
    private void updatePlanRecord(Settings existing) {
        // Only called after countById found the ID, so stored is expected to exist.
        Settings stored = database.getFloorDao().getById(existing.getArtist());
        if (!isOlderThan(stored, existing)
                && existing.getLyricist().equals(stored.getLyricist())
                && Objects.equals(existing.getSourceName(), stored.getSourceName())) {
            updatePlanCounts(existing);
        } else {
            if (!existing.getSourceName().equals(stored.getSourceName())) {
                existing.setShuffled(true);
            } else {
                existing.setShuffled(false);
            }
            // Keeps the stored year, which names the plan's image files (year.JPG and
            // year_thumb.JPG), so later downloads reuse the same file names.
            existing.setYear(stored.getYear());
            database.getFloorDao().update(existing);
        }
    }

    /**
     * Recounts from local tables: markers by the floor's local id (sampleRate), and images,
     * panoramas and videos by that id and the bitrate value. They overwrite the fields
     * parseTourResponse filled from $NumImages (retries), $NumMarkers (endOffset), $Num360
     * (startOffset) and $NumVideos (maxSize); minSize is not recounted.
     */
    private void updatePlanCounts(Settings existing) {
        Settings stored = database.getFloorDao().getById(existing.getArtist());
        int sampleRate = database.getVideoDao().countByFloor(stored.getSampleRate());
        int count = database.getTimelapseDao().countImages(stored.getSampleRate(), stored.getBitrate());
        int totalSize = database.getTimelapseDao().countPanoramas(stored.getSampleRate(), stored.getBitrate());
        int maxSize = database.getTimelapseDao().countVideos(stored.getSampleRate(), stored.getBitrate());

        // With all four counts zero the row is not written, so it keeps its earlier values.
        if (sampleRate == 0 && count == 0 && totalSize == 0 && maxSize == 0) {
            return;
        }
        stored.setStartOffset(totalSize);
        stored.setEndOffset(sampleRate);
        stored.setRetries(count);
        stored.setMaxSize(maxSize);
        database.getFloorDao().update(stored);
    }

    /**
     * Inserts each tag whose ID has no stored row; stored tags are never updated. A missing key
     * aborts the remaining tags, is logged, and the sync continues.
     */
    private void saveTags(JSONObject server) {
        try {
            JSONArray arrayCoords = server.getJSONArray("$Tags");
            for (int i = 0; i < arrayCoords.length(); i++) {
                JSONObject object = arrayCoords.getJSONObject(i);
                Snapshot marker = new Snapshot();
                marker.setLabel(object.getString("ID"));
                marker.setName(object.getString("Type"));
                marker.setHint(object.getString("Name"));
                marker.setNote(object.getString("Color"));
                String id = marker.getLabel();
                if (database.getMarkerDao().countByRemoteId(id) == 0) {
                    database.getMarkerDao().insert(marker);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Entry point of a sync; the response is handed to handleResponse, so what the caller gets is
     * the Result of parsing.
     */
    public m_2<Result> downloadFloors() {
        ApiService.Request request = ApiService.Request
                .forUrl(session.getLastQuery());
        return source.post(request).I()
                .F(response -> handleResponse((ApiResult) response));
    }

    /**
     * Loads the image named by meta's size label, with the resource token added, and writes it
     * through writeThumbnailFile when Glide delivers the bitmap; m has an empty body.
     */
    public void markDownloaded(Settings meta) {
        Glide.with(context).asBitmap()
                .load(ResourceTokenManager.Companion.withToken(meta.getSizeLabel()))
                .into((Target) new c_2() {
                    @Override
                    public void b(Object resource, d_2 transition) {
                        saveBitmap((Bitmap) resource, transition);
                    }

                    public void saveBitmap(Bitmap bitmap, d_2 transition) {
                        writeThumbnailFile(bitmap, meta);
                    }

                    @Override
                    public void m(Drawable placeholder) {
                    }
                });
    }

    /**
     * The directory is Server_ plus the plan's bitrate, which parseTourResponse sets to the
     * listing count, so full images and thumbnails share FloorPlanImages. It is created up front
     * so the later write can open the file.
     */
    public m_2<String> downloadFloor(Settings meta) {
        File cacheDir = context.getDir("Server_" + meta.getBitrate(), Context.MODE_PRIVATE);
        File imageDir = new File(cacheDir, "FloorPlanImages");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        File imageFile = new File(imageDir, meta.getYear() + ".JPG");
        TourSyncer outer = this;
        // The value produced is the file path, known before any image data has arrived.
        return m_2
                .x(() -> outer.downloadFloorPlan(meta, imageFile))
                .I(Throwable::toString);
    }

    /**
     * Glide's into returns once the load is started, so the path returned names a file that
     * ThumbnailTarget writes only when the bitmap arrives, setting the row's display name at the
     * same time.
     */
    private String downloadFloorPlan(Settings meta, File imageFile) {
        Glide.with(context).asBitmap()
                .load(ResourceTokenManager.Companion.withToken(meta.getKey()))
                .into((Target) new ThumbnailTarget(this, imageFile, meta));
        return imageFile.getPath();
    }

    /**
     * The floor's markers from its $APIMarker template, stored or updated by remote id. Their place on the map follows
     * from their offsets on the floor's first plan. A failed request leaves the floor's markers as they are; one bad
     * entry stops the remaining markers, but the sync goes on. A marker changed on the device after the server's version
     * of it (updated later, compared as MarkerDaoImpl.getMarkersSince compares) keeps its change for the marker sync to send.
     */
    private void saveMarkers(Item floor, int localId) {
        try {
            // The floor's code is the route prefix plus its $APIMarker template, with %1% replaced
            // by the floor's item id; blockingGet waits here for the answer.
            ApiResult answer = (ApiResult) source.post(ApiService.Request.forUrl(floor.getCode().replace("%1%", floor.getItemId()))).blockingGet();
            if (!answer.isSuccess()) return;
            JSONArray markers = ((JSONObject) answer.getData()).getJSONArray("data");
            // With no comment on the floor, corners stay null and marker latitude and longitude
            // are not set below.
            Flags corners = floor.getComment() == null ? null : floor.getComment().getOptions();
            for (int i = 0; i < markers.length(); i++) {
                JSONObject node = markers.getJSONObject(i).getJSONObject("$Marker");
                String serverVersion = DateUtils2.jsonTimestamp(node.optJSONObject("UpdatedAt"));
                Marker marker = database.getVideoDao().findByKey(node.getString("ID"));
                boolean stored = marker != null;
                if (!stored) {
                    marker = new Marker();
                    // A new marker goes after the floor's existing ones: with 3 stored, its
                    // priority is 4.
                    marker.setPriority(database.getVideoDao().countByFloor(localId) + 1);
                    // one that the image download removed (ImageDownload) comes back under the local id its images still name
                    try (android.database.Cursor images = database.query("SELECT targetLocalID FROM images WHERE targetScope = 'floor_marker' AND targetID = ?", new Object[]{node.getString("ID")})) {
                        if (images.moveToFirst()) marker.setIndex(images.getInt(0));
                    }
                } else if (serverVersion != null && marker.getUpdatedAt() != null && marker.getUpdatedAt().compareTo(serverVersion) > 0) {
                    continue;
                }
                marker.setRemoteID(node.getString("ID"));
                marker.setFloorLocalId(localId);
                marker.setFloorRemoteId(floor.getItemId());
                marker.setServerLocalId(session.getListing().getCount());
                marker.setServerRemoteId(session.getListing().getTitle());
                marker.setName(node.isNull("Name") ? null : node.getString("Name"));
                marker.setColor(node.isNull("Color") ? null : node.getString("Color"));
                marker.setIcon(node.isNull("Icon") ? null : node.getString("Icon"));
                marker.setOffsetXPercent(node.getDouble("$OffsetXPercent"));
                marker.setOffsetYPercent(node.getDouble("$OffsetYPercent"));
                if (corners != null) {
                    // Linear interpolation between corners: NW longitude 10, NE 12 and offset X 25
                    // give 10 + 25 × 2 / 100 = 10.5. Latitude falls from NW toward SW, so NW 50,
                    // SW 49 and offset Y 40 give 50 − 40 × 1 / 100 = 49.6.
                    marker.setLongitude(corners.getLongitudeNW() + node.getDouble("$OffsetXPercent") * (corners.getLongitudeNE() - corners.getLongitudeNW()) / 100);
                    marker.setLatitude(corners.getLatitudeNW() - node.getDouble("$OffsetYPercent") * (corners.getLatitudeNW() - corners.getLatitudeSW()) / 100);
                }
                marker.setApiImage(node.getString("$APIImage"));
                marker.setApiCreateVideo(node.getString("$APICreateVideo"));
                marker.setIconPath(node.getString("$IconPath"));
                marker.setFloorID(node.getString("FloorID"));
                marker.setCreatedAt(DateUtils2.jsonTimestamp(node.optJSONObject("CreatedAt")));
                marker.setUpdatedAt(DateUtils2.jsonTimestamp(node.optJSONObject("UpdatedAt")));
                // A marker found by remote key is updated; one created above is inserted.
                if (stored) database.getVideoDao().update(marker);
                else database.getVideoDao().insert(marker);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes in this order: resource token, session listing and share settings, tags, then each
     * floor with its plans and markers. Any exception returns Result(false); nothing written
     * before the failure is undone here.
     */
    private Result parseTourResponse(ApiResult result) {
        // Plans stored before this sync, later compared with the server's plan total.
        int savedTotal = database.getFloorDao().getAll().size();
        JSONObject envelope = (JSONObject) result.getData();
        try {
            // Expected shape: Public.Route, and Public.Data[0].$Server holding Config, Photography
            // and an optional $Location.
            JSONObject channel = envelope.getJSONObject("Public");
            String imagePrefix = channel.getString("Route");
            JSONObject wrapper = channel.getJSONArray("Data").getJSONObject(0);
            JSONObject server = wrapper.getJSONObject("$Server");
            JSONObject quality = server.getJSONObject("Config");
            JSONObject privilege = server.optJSONObject("$Location");

            // optString yields an empty string when ResourceToken is missing, and that value is
            // still written to preferences.
            String resourceToken = channel.optString("ResourceToken");
            App.getInstance().getComponent().getPreferences().setResourceToken(resourceToken);

            Listing meta = session.getListing();

            // Without $Location all seven fields stay empty; with it, each key is required, and a
            // missing one fails the whole sync.
            String summary = "", artifact = "", description = "",
                    notes = "", path = "", key = "", tag = "";
            if (privilege != null) {
                summary = privilege.getString("Address1");
                artifact = privilege.getString("City");
                description = privilege.getString("State");
                notes = privilege.getString("Zip");
                path = privilege.getString("Country");
                key = privilege.getString("Latitude");
                tag = privilege.getString("Longitude");
            }

            Listing current = new Listing.ListingBuilder()
                    .copyFrom(meta)
                    .withSummary(summary)
                    .withUrl(artifact)
                    .withGenre(description)
                    .withTag(notes)
                    .withPath(path)
                    .withStatus(key)
                    .withNote(tag)
                    .withDescription(server.getString("ContextID"))
                    .build();
            // Later steps call getListing() again, so they read this new listing.
            session.setListing(current);

            // A failure in either parser clears only the draft. If parseTourResource succeeded and
            // parseLimits threw, the draft just set is cleared and the cache keeps its earlier
            // value.
            try {
                session.setDraft(ShareJsonParser.parseTourResource(envelope));
                session.setCache(ShareJsonParser.parseLimits(envelope));
            } catch (Exception ex) {
                session.setDraft(null);
            }
            session.setPreferences(ShareJsonParser.parseShareOptions(quality));
            session.setSummary(ShareJsonParser.parseShareConfig(channel));

            JSONObject photography = server.getJSONObject("Photography");
            saveTags(photography);

            JSONArray plans = photography.getJSONArray("$Floors");
            // Each floor adds its number of plans, so floors with 1, 3 and 0 plans give 4; the
            // one-plan branch adds the same 1 the inner loop would.
            int total = 0;
            for (int i = 0; i < plans.length(); i++) {
                JSONArray children = plans.getJSONObject(i).getJSONArray("Plans");
                if (children.length() == 1) {
                    total++;
                    continue;
                }
                for (int ci = 0; ci < children.length(); ci++) {
                    total++;
                }
            }

            // More plans stored than the server lists: give up if any are modified, else clear them
            int localCount = database.getFloorDao().countModified();
            if (savedTotal > total && localCount > 0) {
                return new Result(false);
            }
            // Only plan rows are cleared; floor rows and markers stay and are matched again by
            // remote id below.
            if (savedTotal > total) database.getFloorDao().deleteAll();

            for (int i = 0; i < plans.length(); i++) {
                Item domain = new Item();
                JSONObject node = plans.getJSONObject(i);
                domain.setItemId(node.getString("ID"));
                domain.setRemoteId(node.getString("ID"));
                domain.setName(node.getString("Name"));
                domain.setRate(node.getInt("Left"));
                domain.setTotal(node.getInt("Top"));
                domain.setBalance(node.getInt("Right"));
                domain.setScore(node.getInt("Bottom"));
                // saveMarkers later fills %1% in this URL with the floor id.
                domain.setCode(imagePrefix + node.getString("$APIMarker"));
                domain.setColor(node.getString("$APIImage"));
                domain.setOwner(node.getString("$APIFloorPlan"));
                domain.setCategory(session.getListing().getCount());
                // optInt gives 0 for any missing count.
                domain.setRowNumber(node.optInt("$NumImages"));
                domain.setLength(node.optInt("$NumMarkers"));
                domain.setColumn(node.optInt("$Num360"));
                domain.setEndIndex(node.optInt("$NumVideos"));
                domain.setStartIndex(node.optInt("$NumTimelapses"));
                String ts = DateUtils2.jsonTimestamp(node.getJSONObject("UpdatedAt"));
                domain.setTag(ts);
                domain.setIcon(null);
                String created = node.getString("CreatedAt");
                // org.json's getString turns a JSON null into the text "null", so a floor without
                // CreatedAt takes its UpdatedAt instead.
                if (created.equals("null")) {
                    domain.setCreatedAt(DateUtils2.jsonTimestamp(node.getJSONObject("UpdatedAt")));
                } else {
                    domain.setCreatedAt(DateUtils2.jsonTimestamp(node.getJSONObject("CreatedAt")));
                }
                int localId;
                // An existing floor keeps its local id; a new one takes the row id insert returns,
                // narrowed to int. Plans and markers below are tied to this id.
                if (database.getFloorPlanDao().countById(domain.getItemId()) == 0) {
                    localId = (int) database.getFloorPlanDao().insert(domain);
                } else {
                    localId = database.getFloorPlanDao().getLocalId(domain.getItemId());
                }
                JSONArray planNodes = node.getJSONArray("Plans");
                for (int mi = 0; mi < planNodes.length(); mi++) {
                    Settings pm = new Settings();
                    JSONObject child = planNodes.getJSONObject(mi);
                    pm.setArtist(child.getString("ID"));
                    // The listing count, which downloadFloor uses to pick the Server_ directory.
                    pm.setBitrate(session.getListing().getCount());
                    pm.setAlbum(child.getString("$API"));
                    pm.setGenre(child.getString("$APIServer"));
                    pm.setComposer(child.getString("$APIFloor"));
                    pm.setTrackCount(child.getInt("IWidth"));
                    pm.setDiscNumber(child.getInt("IHeight"));
                    pm.setKey(child.getString("Path"));
                    pm.setExplicit(child.getBoolean("IsMap"));
                    pm.setShortTitle(child.getString("Token"));
                    // Each plan's source name is its floor's UpdatedAt, not its own, so a changed
                    // floor makes every one of its plans count as changed in updatePlanRecord.
                    String upd = DateUtils2.jsonTimestamp(node.getJSONObject("UpdatedAt"));
                    pm.setSourceName(upd);
                    pm.setPath(null);
                    pm.setMood(domain.getName());
                    pm.setSampleRate(localId);
                    pm.setRetries(node.optInt("$NumImages"));
                    pm.setEndOffset(node.optInt("$NumMarkers"));
                    pm.setStartOffset(node.optInt("$Num360"));
                    pm.setMaxSize(node.optInt("$NumVideos"));
                    pm.setMinSize(node.optInt("$NumTimelapses"));
                    // The floor's $APIImage, compared in updatePlanRecord alongside the source
                    // name.
                    pm.setLyricist(node.optString("$APIImage"));
                    // Every incoming plan starts with the flag true; writeThumbnailFile clears it.
                    pm.setShuffled(true);
                    String cu = child.getString("CreatedAt");
                    if (cu.equals("null")) {
                        pm.setUrl(DateUtils2.jsonTimestamp(child.getJSONObject("UpdatedAt")));
                    } else {
                        pm.setUrl(DateUtils2.jsonTimestamp(child.getJSONObject("CreatedAt")));
                    }
                    String type = child.getString("Type");
                    // A JSON null Type reads as the text "null" and leaves all three type fields
                    // null.
                    if (type.equals("null")) {
                        pm.setLyrics(null);
                        pm.setSubtitle(null);
                        pm.setNotes(null);
                    } else {
                        pm.setLyrics(child.getJSONObject("Type").getString("ID"));
                        pm.setSubtitle(child.getJSONObject("Type").getString("Type"));
                        pm.setNotes(child.getJSONObject("Type").getString("Name"));
                    }
                    // Path separators in the floor name become underscores: "A/B\C" gives "A_B_C".
                    if (pm.getMood() != null) {
                        pm.setMood(pm.getMood().replace("\\", "_"));
                        pm.setMood(pm.getMood().replace("/", "_"));
                    }
                    // Any missing location field leaves the plan without bounds
                    Flags bounds = new Flags();
                    try {
                        JSONObject loc = child.getJSONObject("Location");
                        bounds.setId(loc.getString("ID"));
                        try {
                            bounds.setLatitudeNE(loc.getDouble("Latitude_NE"));
                            bounds.setLongitudeNE(loc.getDouble("Longitude_NE"));
                            bounds.setLatitudeSW(loc.getDouble("Latitude_SW"));
                            bounds.setLongitudeSW(loc.getDouble("Longitude_SW"));
                            bounds.setLatitudeNW(loc.getDouble("Latitude_NW"));
                            bounds.setLongitudeNW(loc.getDouble("Longitude_NW"));
                            bounds.setLatitudeSE(loc.getDouble("Latitude_SE"));
                            bounds.setLongitudeSE(loc.getDouble("Longitude_SE"));
                            try {
                                bounds.setLatitude(loc.getDouble("Latitude"));
                                try {
                                    bounds.setLongitude(loc.getDouble("Longitude"));
                                    bounds.setImageLatitudeNe(loc.getDouble("Image_Latitude_NE"));
                                    bounds.setImageLongitudeNe(loc.getDouble("Image_Longitude_NE"));
                                    bounds.setImageLatitudeSw(loc.getDouble("Image_Latitude_SW"));
                                    bounds.setImageLongitudeSw(loc.getDouble("Image_Longitude_SW"));
                                    bounds.setImageLatitudeNw(loc.getDouble("Image_Latitude_NW"));
                                    bounds.setImageLongitudeNw(loc.getDouble("Image_Longitude_NW"));
                                    bounds.setImageLatitudeSe(loc.getDouble("Image_Latitude_SE"));
                                    bounds.setImageLongitudeSe(loc.getDouble("Image_Longitude_SE"));
                                    bounds.setRotation(loc.getDouble("Rotation"));
                                    bounds.setHasLocation(true);
                                } catch (Exception ex) {
                                    bounds = null;
                                }
                            } catch (Exception ex) {
                                bounds = null;
                            }
                        } catch (Exception ex) {
                            bounds = null;
                        }
                    } catch (Exception ex) {
                        bounds = null;
                    }
                    pm.setOptions(bounds);
                    // The first plan, with its bounds, becomes the floor's parent item and the
                    // floor row is saved again.
                    if (mi == 0) {
                        domain.setParentItem(pm);
                        database.getFloorPlanDao().update(domain);
                    }
                    // Plan rows are keyed by remote ID (artist): new ones are inserted as parsed,
                    // stored ones go through updatePlanRecord.
                    if (database.getFloorDao().countById(pm.getArtist()) == 0) {
                        database.getFloorDao().insert(pm);
                    } else {
                        updatePlanRecord(pm);
                    }
                }
                // Runs after all of this floor's plans are stored; its errors are caught inside,
                // so failed markers do not stop the next floor.
                saveMarkers(domain, localId);
            }
            return new Result(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new Result(false);
        }
    }
}

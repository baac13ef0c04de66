/*
 * Pulls image records from the server into the local database and fetches their image and
 * thumbnail files onto the device. Public sync methods build request URLs from AppState routes,
 * post them through ApiService and map each ApiResult with a Function1 handler into one of the
 * parsers: processImagesResponse for unassigned images, parseJsonImagesAndDownloadFirst for one
 * marker's images, and saveImagesFromResponse for changes since a sync code. The parsers turn each
 * server image into a Floor row with updateImageFields and store it through saveImageToFloor and
 * saveNotes. They then start a Glide thumbnail load, whose file write finishes later in
 * ThumbnailFileTarget. Most methods read the AppState and Database singletons taken in the
 * constructor, so AppState's listing, scope, page index and draft are expected to be set before
 * sync calls.
 */
package com.cysatro.vrsitetour.data_manager.download;

import android.content.Context;
import android.util.Log;

import app.api.ApiResult;
import app.api.ApiService;

import com.bumptech.glide.Glide;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.cysatro.vrsitetour.objects.gson.DataImage;
import com.cysatro.vrsitetour.objects.gson.ImageWeather;
import com.cysatro.vrsitetour.objects.gson.ImagesResponse;
import com.cysatro.vrsitetour.objects.gson.NetworkImage;
import com.cysatro.vrsitetour.objects.gson.ResponseNote;
import com.cysatro.vrsitetour.objects.gson.TimeStampImage;
import com.cysatro.vrsitetour.objects.gson.VRSTCreator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import common.Consumers;
import common.Result;
import common.Schedulers;
import common.TimedResult;

import app.image.dao.AppState;
import app.image.dao.ClimateReading;
import app.image.dao.Floor;
import app.image.dao.FloorDao;
import app.image.dao.Settings;
import app.image.dao.Item;
import app.image.dao.ItemDao;
import app.image.dao.JournalEntry;
import app.image.dao.Marker;

import app.navigation.ResourceTokenManager;

import app.source.MediaSourceFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AnalyticsUtils;
import app.core.DateUtils2;
import app.core.StringUtils;

/**
 * Downloads image data from the server, stores it in the local database and saves the image
 * files and thumbnails to the device.
 */
public class ImageDownload {
    private final Context            context;
    private final ApiService         httpClient;
    /**
     * AppState singleton read for the listing's server id, the current scope and page index, the
     * base URL and the draft route.
     */
    private       AppState           syncManager;
    private       Database           database;
    private final Gson               gson;
    /**
     * Builds the source that downloadImageFile subscribes to for the full media file of a newly
     * inserted row.
     */
    private       MediaSourceFactory videoDownloaderInteractor;

    public ImageDownload(Context context, ApiService httpClient) {
        this.context = context;
        this.httpClient = httpClient;
        this.syncManager = AppState.getInstance();
        this.database = Database.getInstance(context);
        this.gson = new GsonBuilder().serializeNulls().create();
        // The factory gets its own MediaCache for this context; downloadImageFile is the only user
        // of it in this class.
        this.videoDownloaderInteractor = app.upload.MediaUploaderFactory
                .newInstance(context, httpClient, new app.cache.MediaCache(context));
    }

    /**
     * Static bridges such as this one invoke a Kotlin Function1 from an Rx lambda; here the
     * mapper's return value is dropped because the subscriber only needs the side effect.
     */
    private static final void accept(Function1 mapper, Object value) {
        mapper.invoke(value);
    }

    private static final void reportFailure(ImageDownload download) {
        download.logDownloadFailed();
    }

    /**
     * The cast requires the handler to return a Result; a handler returning anything else fails
     * the stream with ClassCastException.
     */
    private static final Result mapResult(Function1 mapper, Object value) {
        return (Result) mapper.invoke(value);
    }

    /**
     * Logged both when the media source errors in downloadImageFile and when VideoDownloadHandler
     * receives an unsuccessful response.
     */
    private final void logDownloadFailed() {
        Log.e("Video", "Download Failed");
    }

    /**
     * Parses the unassigned-images response; UnassignedResponseHandler calls it with a null
     * marker. With a marker and a count of zero, each image stored under the marker's index is
     * reset by deleteFilesAndReset using the server's last-synced time, and the marker row is
     * removed. Otherwise each data entry is saved by convertNetworkImage, and each entry not
     * marked "Ignore" has its thumbnail load started. Exceptions inside the try give
     * Result(false); the cast and Gson parse above it are outside the try, so their failures
     * propagate to the stream.
     */
    private final Result processImagesResponse(ApiResult responseFromServer,
                                               Marker marker) {
        JSONObject responseFromServers = (JSONObject) responseFromServer.getData();
        ImagesResponse response = gson.fromJson(String.valueOf(responseFromServers), ImagesResponse.class);
        database.getFloorPlanDao().getNameById(syncManager.getPageIndex());
        try {
            // Check for empty response
            if (responseFromServers.getInt("count") == 0 && marker != null) {
                // Images are looked up by the marker's local index, not its remote key.
                List<Floor> images = database.smcImageDao().getByMarkerId(marker.getIndex());
                if (images != null && !images.isEmpty()) {
                    for (Floor smcImage : images) {
                        String lastSynced = AppState.getInstance().getLastSyncedOfServer();
                        deleteFilesAndReset(smcImage, lastSynced);
                    }

                    // The marker is deleted only when it had images; the method returns
                    // TimedResult(true, "1") in both cases.
                    database.getVideoDao().delete(marker);
                }
                return new TimedResult(true, "1");
            }

            // The loop length comes from the raw "data" array while each element is read from the
            // Gson-parsed list, so the two must have the same length; a shorter parsed list throws
            // and ends in Result(false).
            int len = responseFromServers.getJSONArray("data").length();
            for (int j = 0; j < len; j++) {
                NetworkImage networkImage = ((DataImage) response.getData().get(j)).getImage();
                Floor smcImage = convertNetworkImage(networkImage, marker);
                // convertNetworkImage has already saved outdated and new images; "Ignore" marks an
                // up-to-date local image that was left as is, so no thumbnail is fetched for it.
                if (!Objects.equals(smcImage.getRemoteID(), "Ignore")) {
                    Floor smcImage2 = database.smcImageDao()
                            .findByRemoteId(smcImage.getRemoteID());
                    // The image is looked up again after saving so the thumbnail uses the stored
                    // row, including its local id.
                    Result smcResult = downloadThumbnail(smcImage2);
                    // downloadThumbnail reports success once the load is started, so an image
                    // fetch that fails later does not stop this loop.
                    if (!smcResult.isSuccess()) {
                        return new Result(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new Result(false);
        }

        return new Result(true);
    }

    /**
     * Parses one marker's response, called through MarkerResponseHandler. Each "$Image" object is
     * read by hand: the image and its Creator, CreatedAt, TakenAt, UpdatedAt and optional
     * DeletedAt are deserialized separately and attached before convertNetworkImage saves it. Only
     * the first image not marked "Ignore" deletes the marker row and has its thumbnail load
     * started. The result is TimedResult(true, server time) on success, (true, "1") for an empty
     * response and (false, "0") for a null payload or any failure inside the inner try.
     */
    private final TimedResult parseJsonImagesAndDownloadFirst(ApiResult responseFromServer,
                                                              Marker marker) {
        try {
            JSONObject responseFromServers = (JSONObject) responseFromServer.getData();
            new ImagesResponseType().getType();
            String.valueOf(responseFromServers);

            // A null payload is reported as failure before any parsing.
            if (responseFromServers == null) {
                return new TimedResult(false, "0");
            }

            ImagesResponse response = gson.fromJson(responseFromServers.toString(), ImagesResponse.class);
            // getJSONArray throws JSONException when "data" is missing; that happens outside the
            // inner try, so it reaches rethrow and propagates as an unchecked exception instead of
            // returning (false, "0").
            JSONArray jsonArray = responseFromServers.getJSONArray("data");
            gson.fromJson(jsonArray.toString(), ArrayList.class);
            String time;

            try {
                // An empty response returns before the marker is touched, so the marker row is
                // kept.
                if (response.getCount() == 0) {
                    return new TimedResult(true, "1");
                }

                int dataSize = jsonArray.length();
                boolean firstImageDownloaded = false;

                for (int index = 0; index < dataSize; index++) {
                    // Each data element must wrap its image in a "$Image" object; getJSONObject
                    // throws on a missing key, which the inner catch turns into (false, "0").
                    JSONObject smcImageJson = jsonArray.getJSONObject(index).getJSONObject("$Image");

                    TimeStampImage deleteAt;
                    // The nested objects are parsed separately and set on the image
                    JSONObject creatorData = smcImageJson.getJSONObject("Creator");
                    JSONObject jsonCreateAt = smcImageJson.getJSONObject("CreatedAt");

                    JSONObject jsonTakenAt = smcImageJson.getJSONObject("TakenAt");
                    JSONObject jsonModifyAt = smcImageJson.getJSONObject("UpdatedAt");
                    // optJSONObject gives null when DeletedAt is absent or not an object, such as
                    // a JSON null, and a null deleteAt later clears the row's deletedAt in
                    // updateImageFields.
                    JSONObject deletedAtJson = smcImageJson.optJSONObject("DeletedAt");

                    // The whole object is parsed first; the separately parsed nested objects then
                    // replace the fields Gson set from those keys.
                    NetworkImage networkImage = gson.fromJson(smcImageJson.toString(),
                            NetworkImage.class);
                    VRSTCreator creator = gson.fromJson(creatorData.toString(), VRSTCreator.class);
                    TimeStampImage createdAt = gson.fromJson(jsonCreateAt.toString(),
                            TimeStampImage.class);
                    TimeStampImage takenAt = gson.fromJson(jsonTakenAt.toString(),
                            TimeStampImage.class);

                    TimeStampImage updatedAt = gson.fromJson(jsonModifyAt.toString(),
                            TimeStampImage.class);

                    if (deletedAtJson == null) {
                        deleteAt = null;
                    } else {
                        deleteAt = gson.fromJson(deletedAtJson.toString(), TimeStampImage.class);
                    }

                    networkImage.setCreator(creator);
                    networkImage.setCreatedAt(createdAt);
                    networkImage.setTakenAtTime(takenAt);
                    networkImage.setUpdatedAt(updatedAt);
                    networkImage.setDeletedAt(deleteAt);
                    Floor smcImage = convertNetworkImage(networkImage, marker);
                    if (!Objects.equals(smcImage.getRemoteID(), "Ignore")) {
                        // Example: for three images where the first is up to date ("Ignore") and
                        // the other two are outdated, the second deletes the marker and starts its
                        // thumbnail, and the third is saved with no thumbnail. If all three are
                        // "Ignore", the marker is kept and the result is still success with the
                        // server time.
                        if (marker != null && !firstImageDownloaded) {
                            database.getVideoDao().delete(marker);
                        }

                        if (!firstImageDownloaded) {
                            Floor smcImage2 = database
                                    .smcImageDao()
                                    .findByRemoteId(smcImage.getRemoteID());
                            Result smcResult = downloadThumbnail(smcImage2);
                            firstImageDownloaded = smcResult.isSuccess();
                            if (!firstImageDownloaded) {
                                return new TimedResult(false, "0");
                            }
                        }
                    }
                }

                // The server time is read only after the loop, so a failure part way returns
                // (false, "0") with the earlier images already saved.
                time = response.getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return new TimedResult(false, "0");
            }

            return new TimedResult(true, time);
        } catch (JSONException e) {
            // rethrow lets the checked JSONException leave this method without a throws clause.
            throw rethrow(e);
        }
    }

    /**
     * Applies a sync response from SyncResponseHandler. Each image is matched to a local row by
     * remote id, or failing that by taken-at time and creator, or by name; the row's fields are
     * updated and saved, its notes stored, its target marker deleted and its thumbnail load
     * started. Unlike convertNetworkImage there is no up-to-date check, so each image is written.
     * The first failed thumbnail result or any exception returns Result(false).
     */
    private final Result saveImagesFromResponse(ApiResult responseFromServer) {
        JSONObject responseFromServers = (JSONObject) responseFromServer.getData();

        try {
            ImagesResponse response = gson.fromJson(responseFromServers.toString(), ImagesResponse.class);
            int dataSize = response.getData().size();

            for (int index = 0; index < dataSize; ++index) {
                NetworkImage networkImage = ((DataImage) response.getData().get(index)).getImage();
                Floor newImage = new Floor();
                boolean exists = false;
                // A positive count means a row already holds this remote id; that row is reused
                // and updated in place.
                int i = database.smcImageDao().countByRemoteId(networkImage.getId());
                if (i > 0) {
                    newImage = database.smcImageDao().findByRemoteId(networkImage.getId());
                    exists = true;
                }

                // resolveCreatorId returns "" when the creator is null or no local row matches by
                // taken-at time and creator or by name, so such images become new rows.
                if (!exists && !Objects.equals(resolveCreatorId(networkImage), "")) {
                    // No remoteID, so try to find by time stamp
                    String creatorId = resolveCreatorId(networkImage);
                    List smcImages = database.smcImageDao()
                            .findByTimeAndCreator(DateUtils2.imageTimestamp(networkImage.getTakenAtTime()), creatorId);
                    // A non-empty creator id means resolveCreatorId found a time-and-creator match
                    // or a same-name row, so these lookups repeat that search to fetch the row
                    // itself.
                    newImage = smcImages.isEmpty() ? null : (Floor) smcImages.get(0);
                    if (newImage == null) {
                        newImage = database.smcImageDao().findByName(networkImage.getName());
                    }

                    // Marking the row as existing sends it down saveImageToFloor's update path,
                    // which starts no full file download.
                    exists = true;
                }

                ItemDao markerDao = database.getVideoDao();
                // The marker is looked up by the target id stored before updateImageFields
                // overwrites it with the server's target.
                Marker marker = markerDao.findByKey(newImage.getTargetId());
                newImage = updateImageFields(newImage, networkImage);
                saveImageToFloor(newImage, marker, exists);
                // exists is passed as true, so a server image without notes re-saves the image's
                // local notes through update.
                saveNotes(networkImage, newImage, true);
                // The marker row is removed after the image has been saved against it.
                if (marker != null) database.getVideoDao().delete(marker);
                FloorDao smcImageDao = database.smcImageDao();
                // Re-read so the thumbnail file is named after the stored local id rather than the
                // in-memory copy's.
                Floor smcImage = smcImageDao.findByRemoteId(newImage.getRemoteID());
                Result smcResult = downloadThumbnail(smcImage);
                if (!smcResult.isSuccess()) {
                    return new Result(false);
                }
            }
            return new TimedResult(true, response.getTime()); // the server's time is the next sync code
        } catch (Exception e) {
            e.printStackTrace();
            return new Result(false);
        }
    }

    /**
     * Copies the server image onto the row and returns the same object. The floor local id comes
     * from resolveFloorId and the server local id from the current listing; timestamps are
     * formatted by DateUtils2.imageTimestamp. The type is normalized: "360" is stored as "image",
     * and "video" takes its url from getImage() and copies the map id and url into the video map
     * id and small url.
     */
    private final Floor updateImageFields(Floor smcImage,
                                          NetworkImage networkImage) {
        ClimateReading weather = new ClimateReading();
        // Resolved before any field is set; it reads the current scope and, for floor-marker
        // images, the local marker and floor tables.
        int scaleNumber = resolveFloorId(networkImage);

        smcImage.setRemoteID(networkImage.getId());
        smcImage.setThumbnail(networkImage.getName());

        smcImage.setMapId(networkImage.getToken());
        smcImage.setWidth(networkImage.getWidth());
        smcImage.setHeight(networkImage.getHeight());
        smcImage.setLocked(networkImage.getStarred());
        smcImage.setLatitude(networkImage.getRotation());
        smcImage.setSiteId(networkImage.getFlag());
        smcImage.setTargetId(networkImage.getTargetID());
        smcImage.setUpdatedAt(networkImage.getUnassignUrl());
        smcImage.setAssignUrl(networkImage.getAssignUrl());
        smcImage.setServerLocalId(syncManager.getListing()
                .getServerId());
        smcImage.setFloorLocalId(scaleNumber);
        smcImage.setServerRemoteId(networkImage.getServerRemoteID());
        smcImage.setUrl(networkImage.getImageRemotePath());
        smcImage.setScope(networkImage.getTargetScope());
        smcImage.setFloorId(networkImage.getType());
        smcImage.setPublished(networkImage.is360());
        smcImage.setFileName(DateUtils2.imageTimestamp(networkImage.getTakenAtTime()));
        // The creator must be non-null here; a missing creator throws, and each calling parser
        // catches that and reports failure.
        smcImage.setVenueId(networkImage.getCreator()
                .getId());

        smcImage.setSubtitle(DateUtils2.imageTimestamp(networkImage.getCreatedAt()));

        // getUpdatedAt() must be non-null; an update date that is null or the string "null" falls
        // back to the creation time for the code.
        if (networkImage.getUpdatedAt().getDate() != null
                && !Objects.equals(networkImage.getUpdatedAt().getDate(), "null")) {
            smcImage.setCode(DateUtils2.imageTimestamp(networkImage.getUpdatedAt()));
        } else {
            smcImage.setCode(DateUtils2.imageTimestamp(networkImage.getCreatedAt()));
        }

        ImageWeather imageWeather = networkImage.getWeather();
        // Without weather data the row still gets a ClimateReading, with whatever defaults its
        // constructor sets.
        if (imageWeather != null) {
            weather.setTemperature((float) imageWeather.getTemperature());
            weather.setDewPoint((float) imageWeather.getDewpoint());
            weather.setHumidity((float) imageWeather.getHumidity());
        }

        smcImage.setDetails(weather);
        if (Objects.equals(smcImage.getFloorId(), "video")) {
            smcImage.setVideo(networkImage.getVideo());
            smcImage.setUrl(networkImage.getImage());
        }

        // After this step the stored type is never "360"; the 360 flag itself stays in published,
        // set from is360() above.
        if (Objects.equals(smcImage.getFloorId(), "360")
                && !Objects.equals(smcImage.getFloorId(), "video")) {
            smcImage.setFloorId("image");
        }

        // Example: for a "video" image the url first holds getImageRemotePath(), is replaced by
        // getImage() above, and that value becomes the small url, so downloadThumbnail loads the
        // thumbnail from getImage().
        if (Objects.equals(smcImage.getFloorId(), "video")) {
            smcImage.setVideoMapId(smcImage.getMapId());
            smcImage.setSmallUrl(smcImage.getUrl());
            smcImage.setVideo(networkImage.getVideo());
        }

        // A non-null deletedAt is what makes reassignFloor clear the image's files and target when
        // the row is saved.
        if (networkImage.getDeletedAt() == null || Objects.equals(networkImage.getDeletedAt()
                .getDate(), "null")) {
            smcImage.setDeletedAt(null);
        } else {
            smcImage.setDeletedAt(DateUtils2.imageTimestamp(networkImage.getDeletedAt()));
        }

        return smcImage;
    }

    /**
     * Stores server notes against the image's local id. A note that already exists keeps
     * its local priority and is updated; a new note is inserted.
     */
    private final void saveNotes(NetworkImage networkImage,
                                 Floor floor,
                                 boolean exists) {
        // Each server note is written with the image's local id as its count and "image" as its
        // icon, keyed by the server note id stored as the label.
        if (networkImage.getNotes() != null) {
            ArrayList<ResponseNote> notesFromNetwork = networkImage.getNotes();
            int j = 0;

            for (int notesSize = notesFromNetwork.size(); j < notesSize; ++j) {
                JournalEntry journalEntry = new JournalEntry();
                ResponseNote notes = notesFromNetwork.get(j);
                journalEntry.setColor(notes.getTargetID());
                journalEntry.setNote(notes.getNote());
                journalEntry.setSummary(notes.getCreatedAt().getDate());
                journalEntry.setTag(notes.getCreator().getName());
                journalEntry.setLabel(notes.getId());
                FloorDao smcImageDao = database.smcImageDao();
                // This lookup needs the image to be saved already, because its local id becomes
                // the note's key.
                Floor smc = smcImageDao.findByRemoteId(floor.getRemoteID());
                journalEntry.setCount(smc.getLocalId());
                journalEntry.setIcon("image");
                JournalEntry local = database.getSettingsDao()
                        .findByRemoteId(journalEntry.getLabel());
                if (local != null && local.getLabel() != null) {
                    journalEntry.setPriority(local.getPriority());
                    database.getSettingsDao()
                            .update(journalEntry);
                } else {
                    database.getSettingsDao()
                            .insert(journalEntry);
                }
            }

        } else if (exists) {
            // Only saveImagesFromResponse passes exists as true; from convertNetworkImage a
            // response without notes leaves local notes untouched. Here each local note is written
            // back unchanged through update, and the image row must already exist for the lookup.
            List localNotes = database.getSettingsDao().
                    getNotes("image",
                            database.smcImageDao()
                                    .findByRemoteId(floor.getRemoteID()).getLocalId());
            if (localNotes != null && localNotes.size() > 0) {
                for (JournalEntry smcNote1_DELETE_FOR_MERGE : (List<JournalEntry>) localNotes) {
                    database.getSettingsDao()
                            .update(smcNote1_DELETE_FOR_MERGE);
                }
            }

        }
    }

    /**
     * Saves a server image unless the local copy is up to date. For a known remote id that
     * isImageOutdated reports as current, the stored row is returned with its remote id replaced
     * by "Ignore" in memory only, and nothing is written. Otherwise the existing or new row gets
     * the server fields, is saved by saveImageToFloor and has its notes stored.
     */
    private final Floor convertNetworkImage(NetworkImage networkImage,
                                            Marker marker) {
        boolean exists;
        Floor smcImage = new Floor();
        if (this.imageExists(networkImage)) {
            exists = true;
            smcImage = this.database.smcImageDao()
                    .findByRemoteId(networkImage.getId());
            // Up-to-date images are marked so that callers skip them
            if (!this.isImageOutdated(smcImage, networkImage)) {
                smcImage.setRemoteID("Ignore");
                return smcImage;
            }
        } else {
            exists = false;
        }

        // For a new image this fills a fresh Floor, which saveImageToFloor inserts before starting
        // its full file download.
        smcImage = this.updateImageFields(smcImage, networkImage);
        this.saveImageToFloor(smcImage, marker, exists);
        this.saveNotes(networkImage, smcImage, false);
        return smcImage;
    }

    private static final Result mapSyncResult(Function1 mapper, Object value) {
        return (Result) mapper.invoke(value);
    }

    /**
     * Fills in the floor target and its local id. A row with no target gets the given floor remote
     * id and the "server_floor" scope; a row with a target keeps it. The floor plan's local id for
     * the target is then stored and the row written with update.
     */
    private final void assignFloor(Floor smcImage, String marker) {
        if (smcImage.getTargetId() == null) {
            smcImage.setTargetId(marker);
            smcImage.setScope("server_floor"); // on the floor, not on the marker of the floor's local id
        }

        int floorLevel = database.getFloorPlanDao().getLocalId(smcImage.getTargetId());
        smcImage.setTargetLocalId(floorLevel);
        database.smcImageDao().update(smcImage);
    }

    /**
     * Routes an existing image by state: deleted images are cleared, server-floor images and
     * images with no target (as on their arrival) are assigned by floor ID, floor-marker images go
     * to the marker's index, and all others are just updated (a floor-marker image whose marker is
     * not on the device keeps the marker it names).
     */
    private final void reassignFloor(Floor smcImage, String floorRemoteId,
                                     Marker marker) {
        if (smcImage.getDeletedAt() != null) {
            String deletedAt = smcImage.getDeletedAt();
            // The row's own deletedAt is passed as the stamp, so its code and deletedAt end up
            // equal.
            deleteFilesAndReset(smcImage, deletedAt);
        } else if (Objects.equals(smcImage.getScope(), "server_floor") || smcImage.getTargetId() == null) {
            assignFloor(smcImage, floorRemoteId);
        } else if (Objects.equals(smcImage.getScope(), "floor_marker") && marker != null) {
            assignToFloor(smcImage, marker);
        } else {
            database.smcImageDao().update(smcImage);
        }

    }

    /**
     * Stores a converted image and decides its placement. The floor remote id comes from the
     * marker's description when a marker is given, else from the current scope. An existing row is
     * updated directly when a same-named row has no remote id, otherwise routed by reassignFloor;
     * a new row gets the marker's index or an assigned floor as target, is inserted, and has its
     * full file download started with the new id.
     */
    private final void saveImageToFloor(Floor smcImage, Marker marker, boolean exists) {
        String floorRemoteId;
        if (marker != null) {
            floorRemoteId = database.getVideoDao().getDescription(marker.getIndex());
        } else {
            floorRemoteId = AppState.getInstance().getScope().getRemoteId();
        }

        long insertedId;
        if (exists) {
            FloorDao smcImageDao = database.smcImageDao();
            Floor namedImage = smcImageDao.findByName(smcImage.getThumbnail());
            // getThumbnail holds the server image name here, since updateImageFields stores the
            // name there; if the row of that name lacks a remote id, the row is updated without
            // reassignment.
            if (namedImage != null && namedImage.getRemoteID() == null) {
                database.smcImageDao().update(smcImage);
            } else {
                this.reassignFloor(smcImage, floorRemoteId, marker);
            }
            // Existing rows keep insertedId at 0, so only inserts start a full file download.
            insertedId = 0L;
        } else {
            if (marker != null) {
                smcImage.setTargetLocalId(marker.getIndex());
            } else if (smcImage != null) {
                assignFloor(smcImage, floorRemoteId);
            }
            insertedId = database.smcImageDao().insert(smcImage);
        }

        if (insertedId != 0L && smcImage != null) {
            downloadImageFile(smcImage, insertedId);
        }

    }


    /**
     * Public static accessors let the handler and target classes in this package reach private
     * members; this one is used by VideoDownloadHandler on failure.
     */
    public static final void reportDownloadFailure(ImageDownload download) {
        download.logDownloadFailed();
    }

    /**
     * Used by the file targets and VideoDownloadHandler to write rows back after asynchronous
     * work.
     */
    public static final Database getDatabase(ImageDownload download) {
        return download.database;
    }

    public static final AppState getSyncManager(ImageDownload download) {
        return download.syncManager;
    }

    /**
     * Entry points that the handler classes use to reach the private parsers.
     */
    public static final Result processImagesResponseStatic(ImageDownload download,
                                                           ApiResult responseFromServer,
                                                           Marker marker) {
        return download.processImagesResponse(responseFromServer, marker);
    }

    public static final TimedResult parseJsonStatic(ImageDownload download,
                                                    ApiResult responseFromServer,
                                                    Marker marker) {
        return download.parseJsonImagesAndDownloadFirst(responseFromServer, marker);
    }

    public static final Result saveImagesStatic(ImageDownload download,
                                                ApiResult responseFromServer) {
        return download.saveImagesFromResponse(responseFromServer);
    }

    /**
     * Sets the target local id to the marker's index and writes the row with the DAO's insert.
     */
    private final void assignToFloor(Floor smcImage, Marker marker) {
        smcImage.setTargetLocalId(marker.getIndex());
        database.smcImageDao().insert(smcImage);
    }

    /**
     * Starts with the current floor's local ID. For floor-marker images it switches to the
     * marker's floor, but only when the marker's floor has a different local ID from the current
     * floor.
     */
    private final int resolveFloorId(NetworkImage networkImage) {
        // Default to the current floor
        int scaleId = syncManager.getScope().getLocalId();
        String remoteFloorID  = syncManager.getScope().getRemoteId();
        String imageScopeRemoteId = networkImage.getTargetID();
        String imageTypeScopeName = networkImage.getTargetScope();
        // A null target id or scope passes these checks, since Objects.equals only matches a real
        // empty string; only "floor_marker" scopes go further.
        if (!Objects.equals(imageScopeRemoteId, "")
                && !Objects.equals(imageTypeScopeName, "")) {
            if (Objects.equals(imageTypeScopeName, "floor_marker")) {
                Marker marker = database.getVideoDao().findByKey(imageScopeRemoteId);
                // A marker that is not on the device leaves the image on the current floor.
                Item markerFloor = marker == null ? null : database.getFloorPlanDao().findByKey(marker.getFloorId());
                Item currentFloor = database.getFloorPlanDao().findByKey(remoteFloorID);
                // Example: current floor local id 3 and the marker's floor local id 5 give 5; if
                // both are 3 the default 3 is kept.
                if (markerFloor != null && currentFloor != null && markerFloor.getLocalId() != currentFloor.getLocalId()) {
                    scaleId = markerFloor.getLocalId();
                }
            }
        }

        return scaleId;
    }

    private final boolean imageExists(NetworkImage networkImage) {
        boolean exists = database.smcImageDao().countByRemoteId(networkImage.getId()) > 0;
        return exists;
    }

    /**
     * Returns the image creator's id only when a local row shares the image's taken-at time and
     * creator, or a local row has the image's name; otherwise returns "". A null creator always
     * yields "". saveImagesFromResponse uses a non-empty result to mean a local match exists.
     */
    private final String resolveCreatorId(NetworkImage networkImage) {
        String creatorId = null;

        VRSTCreator userProfile = networkImage.getCreator();
        if (userProfile == null) {
            creatorId = "";
        } else {
            creatorId = userProfile.getId();
        }

        int i = database.smcImageDao().countByTimeAndCreator(DateUtils2.imageTimestamp(networkImage.getTakenAtTime()), creatorId);
        // i is 1 when no time-and-creator match exists; then a same-name row resets it to 0 and
        // keeps the creator id. Example: no time match but a row named like the image keeps the
        // id; neither match gives "".
        i = i > 0 ? 0 : 1;
        if (i != 0) {
            Floor nameToCheck = database.smcImageDao().findByName(networkImage.getName());
            if (nameToCheck != null) {
                i = 0;
            } else {
                i = 1;
            }

            if (i != 0) {
                creatorId = "";
            }
        }

        return creatorId;
    }

    /**
     * The row is re-read by remote id. When it exists and has non-null extra, the image is
     * outdated only if the stored code differs from the server's updatedAt timestamp; a missing
     * row or null extra counts as outdated, so such images are rewritten on each sync.
     */
    private final boolean isImageOutdated(Floor smcImage, NetworkImage networkImage) {
        Floor smcImage2 = database.smcImageDao().findByRemoteId(smcImage.getRemoteID());
        boolean outdated;
        if (smcImage2 != null) {
            if (smcImage2.getExtra() != null) {
                outdated = !Objects.equals(smcImage.getCode(), DateUtils2.imageTimestamp(networkImage.getUpdatedAt()));
                return outdated;
            }
        }

        outdated = true;
        return outdated;
    }

    /**
     * Deletes the image and thumbnail files if present. A row without a remote id is deleted; a
     * row with one is kept but cleared of paths and target, with code and deletedAt set to
     * localTime, so later lookups by remote id still find it.
     */
    private final void deleteFilesAndReset(Floor smcImage, String localTime) {
        File file;
        if (smcImage.getImagePath() != null) {
            file = new File(smcImage.getImagePath());
            if (file.exists()) {
                file.delete();
            }
        }

        if (smcImage.getThumbnailPath() != null) {
            file = new File(smcImage.getThumbnailPath());
            if (file.exists()) {
                file.delete();
            }
        }

        if (smcImage.getRemoteID() == null) {
            database.smcImageDao().delete(smcImage);
        } else {
            smcImage.setImagePath(null);
            smcImage.setThumbnailPath(null);
            smcImage.setTargetLocalId(0);
            smcImage.setTargetId(null);
            smcImage.setScope(null);
            smcImage.setCode(localTime);
            smcImage.setDeletedAt(localTime);
            database.smcImageDao().update(smcImage);
        }

    }

    private static final ObservableSource mapPlanResult(Function1 mapper, Object value) {
        return (ObservableSource) mapper.invoke(value);
    }

    private static final Result mapThumbResult(Function1 mapper, Object value) {
        return (Result) mapper.invoke(value);
    }


    /**
     * Saves the full image under the listing's private directory as <localId>.JPG. Returns 2
     * without loading when the file exists, otherwise starts a Glide load and returns 1 at once;
     * ImageFileTarget writes the file and its path later.
     */
    private static final Integer downloadImage(ImageDownload download,
                                               Floor smcImage) {
        File versionDir = download.context
                .getDir("Server_" + download.syncManager.getListing().getServerId(), 0);
        File tourDir = new File(versionDir, "Images");
        if (!tourDir.exists()) {
            tourDir.mkdirs();
        }

        File file = new File(tourDir,
                smcImage.getLocalId() + ".JPG");
        if (file.exists()) {
            return 2;
        } else {
            Glide.with(download.context)
                    .asBitmap()
                    .load(ResourceTokenManager.Companion.toUri(smcImage
                            .getUrl()))
                    .into(new ImageFileTarget(file, smcImage, download));
            return 1;

        }
    }

    /**
     * Starts the thumbnail load into <localId>_thumb.JPG in the same directory downloadImage uses.
     * smcImage must be non-null and carry its stored local id, which is why callers re-read it
     * from the database. Both branches return Result(true): success means the load was started or
     * was not needed, and the file path is stored later by ThumbnailFileTarget.
     */
    public final Result downloadThumbnail(Floor smcImage) {
        File versionDir = context.getDir("Server_" + syncManager.getListing().getServerId(), 0);
        File tourDir = new File(versionDir, "Images");
        if (!tourDir.exists()) {
            tourDir.mkdirs();
        }

        File file = new File(tourDir,
                smcImage.getLocalId() + "_thumb.JPG");

        // Nothing to download when there is no thumbnail URL and a local thumbnail is present
        Result successDownload;
        // Example: an empty small url with a stored thumbnail path skips the load; a present small
        // url reloads, writing over any existing file.
        if (!StringUtils.isPresent(smcImage.getSmallUrl())
                && StringUtils.isPresent(smcImage.getThumbnailPath())
        ) {
            successDownload = new Result(true);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(ResourceTokenManager.Companion.toUri(smcImage
                            .getSmallUrl()))
                    .into(new ThumbnailFileTarget(file, smcImage, this));
            successDownload = new Result(true);
        }

        return successDownload;
    }

    /**
     * Fetches images not yet assigned. Without a draft it emits one Result(false) and makes no
     * request. Otherwise the current floor plan's URL template has "since:%2%" replaced by
     * "take:100", is posted, and the response goes through UnassignedResponseHandler to
     * processImagesResponse with no marker.
     */
    public final Observable syncUnassignedImages() {
        if (syncManager.getDraft() == null) {
            return Observable.just(new Result(false));
        } else {

            Settings currentFloorPlan = database.getFloorDao()
                    .getById(syncManager.getPageIndex());
            String baseUrl = syncManager.getBaseUrl();
            String apiUrl = currentFloorPlan.getLyricist();
            // Example: a template ending in "images/since:%2%" becomes "images/take:100"; a
            // template without that literal is sent unchanged.
            String unassignedUrl = apiUrl.replace("since:%2%", "take:100");
            ApiService.Request unassignedRequest
                    = ApiService.Request.forUrl(baseUrl + unassignedUrl);
            // Each request URL is also passed to AnalyticsUtils.Companion.createCrashlyticsReport
            // before sending.
            if (context != null && unassignedRequest.getUrl() != null) {
                AnalyticsUtils.Companion
                        .createCrashlyticsReport(context, unassignedRequest
                                .getUrl());
            }

            Observable observable
                    = this.httpClient.post(unassignedRequest).toObservable();
            Function1 handler = new UnassignedResponseHandler();
            return observable.map(o -> mapResult(handler, o));
        }

    }

    public final Context getContext() {
        return context;
    }


    public final ApiService getHttpClient() {
        return this.httpClient;
    }

    /**
     * Requests changes since lastSyncedCode for the given floor plan. getDraft() must be non-null
     * here, since unlike syncUnassignedImages there is no check. The emitted Result comes from
     * saveImagesFromResponse via SyncResponseHandler; on success it is a TimedResult whose time is
     * the next code to pass in.
     */
    public final Single syncWithServer(String lastSyncedCode,
                                       int floorPlanId) {

        String currFloorRemoteID = database.getFloorPlanDao().getNameById(floorPlanId);
        String baseURL = syncManager.getBaseUrl();

        String apiUrl = syncManager.getDraft().getRoute();
        String completeUrl = baseURL + apiUrl;
        String mapRoute = completeUrl.replace("%1%", currFloorRemoteID);
        // Example: a route "/floor/%1%/since/%2%" with floor remote id "F7" and code "abc" becomes
        // "/floor/F7/since/abc"; each occurrence of a placeholder is replaced.
        mapRoute = mapRoute.replace("%2%", lastSyncedCode);
        ApiService.Request mapRequest = ApiService.Request.forUrl(mapRoute);
        if (context != null && mapRequest.getUrl() != null) {
            AnalyticsUtils.Companion.createCrashlyticsReport(context, mapRequest.getUrl());
        }

        Single request = this.httpClient.post(mapRequest);
        Function1 handler = new SyncResponseHandler();
        Single result = request.map(o -> mapSyncResult(handler, o));
        return result;
    }

    /**
     * Emits one marker-sync stream per marker listed under the floor's local id, each posting the
     * marker's URL and parsing the reply into a TimedResult. flatMap merges them, so results may
     * arrive in any order, not marker order.
     */
    public final Observable fetchImagesForFloor(Item floor) {
        Observable markers = Observable.fromIterable(database.getVideoDao().listByGroup(floor.getLocalId()));
        Function1 handler = new MarkerHandler();
        Observable result = markers.flatMap(o -> mapPlanResult(handler, o));
        return result;
    }

    public final Observable downloadThumbnailsForFloor(int floorId) {
        // Rows come from getByMarkerId with the given id; each is mapped to its downloadThumbnail
        // result as it is emitted.
        Observable images = Observable.fromIterable(database.smcImageDao().getByMarkerId(floorId));
        Function1 handler = new ThumbnailHandler();
        Observable result = images.map(o -> mapThumbResult(handler, o));
        return result;
    }

    /**
     * fromCallable defers downloadImage until subscription; the emitted Integer is 2 when the file
     * already exists and 1 when a load was started.
     */
    public final vm.m_2 downloadImageAsync(Floor smcImage) {
        Callable callable = new Callable() {
            public final Object call() {
                return downloadImage(ImageDownload.this, smcImage);
            }
        };
        vm.m_2 result = vm.Observable.wrap(Observable.fromCallable(callable));
        return result;
    }

    /**
     * Creates the media source for the row, runs it on the io scheduler and handles the result on
     * the main thread. Success goes to VideoDownloadHandler with floorId, the id the insert
     * returned; errors only log.
     */
    public final void downloadImageFile(Floor image, long floorId) {
        Single source = this.videoDownloaderInteractor
                .createSource(image)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread());

        Function1 videoDownloadHandler = new VideoDownloadHandler(floorId, this);

        source.subscribe(o -> accept(videoDownloadHandler, o),
                Consumers.fromRunnable(() -> reportFailure(ImageDownload.this)));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed; the
        // unchecked cast is erased and the original exception propagates unchanged. The return
        // type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    private final class ThumbnailHandler extends Lambda implements Function1 {
        ThumbnailHandler() {
            // Arity 1 for Kotlin's Lambda base class; invoke casts its argument to Floor.
            super(1);
        }

        public final Result handle(Floor smcImage) {
            return downloadThumbnail(smcImage);
        }

        @Override
        public Object invoke(Object value) {
            return this.handle((Floor) value);
        }
    }

    private final class SyncResponseHandler extends Lambda implements Function1 {
        SyncResponseHandler() {
            super(1);
        }

        /**
         * A failed ApiResult gives Result(false) without parsing; a successful one is applied by
         * saveImagesFromResponse.
         */
        public final Result handle(ApiResult responseFromServer) {
            Result result;
            if (responseFromServer.isSuccess()) {
                result = saveImagesStatic(ImageDownload.this, responseFromServer);
            } else {
                result = new Result(false);
            }

            return result;
        }

        @Override
        public Object invoke(Object value) {
            return this.handle((ApiResult) value);
        }
    }

    private final class MarkerHandler extends Lambda implements Function1 {
        MarkerHandler() {
            super(1);
        }

        /**
         * The marker's URL path is appended to the base URL, reported and posted; the response is
         * parsed for this marker by MarkerResponseHandler.
         */
        final ObservableSource handleMarker(Marker smcMarker) {
            ApiService.Request mapRequest = ApiService.Request.forUrl(ImageDownload
                    .getSyncManager(ImageDownload.this)
                    .getBaseUrl() + smcMarker.getUrlPath());
            if (getContext() != null && mapRequest.getUrl() != null) {
                AnalyticsUtils.Companion.createCrashlyticsReport(getContext(), mapRequest.getUrl());
            }

            Observable observable = getHttpClient().post(mapRequest).toObservable();
            Function1 responseHandler = new MarkerResponseHandler(ImageDownload.this, smcMarker);
            Observable result = observable.map(o -> unwrap(responseHandler, o));
            return result;
        }

        private TimedResult unwrap(Function1 mapper, Object value) {
            return (TimedResult) mapper.invoke(value);
        }

        @Override
        public Object invoke(Object value) {
            return this.handleMarker((Marker) value);
        }

    }

    private final class UnassignedResponseHandler extends Lambda implements Function1 {
        UnassignedResponseHandler() {
            super(1);
        }

        /**
         * Passes a null marker, so processImagesResponse skips its empty-response marker cleanup.
         */
        public final Result handle(ApiResult responseFromServer) {
            Result result;
            if (responseFromServer.isSuccess()) {
                result = processImagesResponseStatic(ImageDownload.this, responseFromServer, null);
            } else {
                result = new Result(false);
            }

            return result;
        }

        @Override
        public Object invoke(Object value) {
            return this.handle((ApiResult) value);
        }
    }
}

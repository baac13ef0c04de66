/*
 * Handles the floor-plan screen after a photo, video or time-lapse capture, and saves the result
 * into the local database. If the captured file exists, setupView may first wait for one
 * environment sensor reading. showSensorReading then sets resultDelivered, which lets refreshList
 * start a save. That save is either a single deferred Single that creates a marker row, an
 * optional journal entry and a media row, or a media row alone for a current marker that already
 * has an id. handleSaveResult updates the view, deletes the captured files when the save is not
 * accepted, and calls the subclass hooks finishCaptureFlow and showSavedCapture. Subclasses supply
 * the files through getPrimaryFile and getSecondaryFile.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.maps.model.LatLng;

import app.capture.CaptureState;
import app.capture.CaptureType;
import app.capture.DeviceType;
import app.core.DateUtils2;
import ble.BleConnection;
import app.bluetooth.BluetoothScanner;
import app.image.dao.ClimateReading;
import app.image.dao.Floor;
import app.image.dao.JournalEntry;
import app.image.dao.Marker;
import app.image.dao.Measurement;
import app.image.dao.UserProfile2;
import app.lookup2.ObservableLookup;
import app.mapicons.MapIcon;
import app.mapicons.MapIcons;
import mapcontrol.MapController;
import rx.ErrorHandlers;
import rx.RxSchedulers;
import app.scan.ScanError;
import app.scan.ScanResult2;
import app.scan.ScanSource;
import app.util2.TextUtils2;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

abstract public class MarkerCaptureBase extends FloorPlanPresenter {
    /**
     * Fixed at construction. It chooses which file setupView checks, which icon refreshList gives
     * a new marker, and the video/image and published flags that saveMediaRecord stores.
     */
    private final CaptureType captureMode;
    /**
     * Pending sensor read. showSettingsMenu disposes it and sets it to null so that a late reading
     * cannot arrive.
     */
    private Disposable sensorSubscription = null;
    /**
     * Once assigned it stays non-null in this class, so addMarker, refreshList and hideEditor
     * return early on any later call.
     */
    private Disposable saveSubscription = null;
    /**
     * Set only by showSensorReading. Until it is true, refreshList does not save and hideEditor
     * does not clean up.
     */
    private boolean resultDelivered = false;
    /**
     * Reading that showSensorReading last received. saveMediaRecord attaches it as climate
     * details, and pause clears it.
     */
    private Measurement lastSensorReading;

    /**
     * database2 and appContext are set in the constructor. The other collaborators below are
     * filled through MarkerCaptureSetters and must be set before setupView or a save reads them.
     */
    Database database2;
    Context appContext;
    BluetoothScanner bluetoothScanner;
    ScanSource environmentSensor;
    BleConnection bleConnection;
    MapController mapController;
    ObservableLookup mediaUploader;
    UserProfile2 deviceProfile;
    floors.LevelRepository levelRepository;
    usecase.LevelUseCase levelUseCase;
    imaging.ImageProcessor imageProcessor;
    usecase.MediaUseCase mediaUseCase;

    /**
     * The context comes from the application component and the database comes from its shared
     * instance. The sensor, uploader and profile arrive later through the setters.
     */
    MarkerCaptureBase(FloorPlanMarker marker, CaptureType mode, DeviceType deviceType) {
        super(marker, deviceType);
        this.captureMode = mode;
        this.appContext = App.getInstance().getAppComponent().getContext();
        this.database2 = Database.getInstance(appContext);
    }

    @Override
    public void setupView(FloorPlanView floorPlanView) {
        super.setupView(floorPlanView);
        floorPlanView.setArrowVisible(false);
        // Photo modes check the primary file and the video modes check the secondary one. For
        // example, VIDEO_360 tests the video file, while TIMELAPSE_IMAGE tests the photo.
        File mediaFile = captureMode == CaptureType.PHOTO_360 || captureMode == CaptureType.PHOTO_REGULAR ||
                captureMode == CaptureType.TIMELAPSE_IMAGE ? getPrimaryFile() : getSecondaryFile();
        if (mediaFile != null && mediaFile.exists()) {
            // With the sensor setting off, no read happens, and a null reading moves the flow
            // straight to the delivered state.
            if (!siteRepository.isTemperatureSensorEnabled()) {
                showSensorReading(null);
                return;
            }
            // The view stays paused until showSensorReading unpauses it after the reading arrives
            // or fails.
            floorPlanView.setPaused(true);
            // The result is handled on the main thread. On error, clearSensorState also calls
            // showSensorReading(null), so the flow continues without climate data.
            sensorSubscription = environmentSensor.getResult()
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(r -> applySensorReading((ScanResult2) r), ErrorHandlers.onErrorRun(this::clearSensorState));
            // Added to disposables so that the presenter's teardown cancels a read that is still
            // pending.
            disposables.add(sensorSubscription);
        } else {
            // No captured file exists, so nothing is saved and the screen shows the saved capture
            // at once.
            showSavedCapture();
        }
    }

    @Override
    public void showRetry() {
        hideEditor();
    }

    abstract File getPrimaryFile();

    abstract File getSecondaryFile();

    @Override
    public void addMarker(final String markerText, final LatLng mapCenter, final String entryId, final MapIcon markerType) {
        // Passing false as the last argument stores the marker as not visible, and entryId becomes
        // the journal entry's note.
        if (saveSubscription != null) return;
        subscribeCreate(saveSensorMarker(markerText, markerType, mapCenter, entryId, false));
    }

    /**
     * The database chain runs on the io scheduler and the result comes back on the main thread.
     * Any error goes to discardCapture, which deletes the captured files and shows the saved
     * capture.
     */
    private void subscribeCreate(Single<CaptureState> source) {
        saveSubscription = source.subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::handleSaveResult, ErrorHandlers.onErrorRun(this::discardCapture));
        disposables.add(saveSubscription);
    }

    @Override
    public void showWelcome() {
        // When no view is attached, the call does nothing.
        if (view == null) return;
        ((FloorPlanView) view).setPlaceListener(captureMode);
    }

    @Override
    public void showSettingsMenu() {
        ((FloorPlanView) view).setPaused(false);
        // clean up
        if (sensorSubscription != null) {
            sensorSubscription.dispose();
            sensorSubscription = null;
        }
        // Continues as if the sensor returned nothing, so the view unpauses and resultDelivered is
        // set.
        showSensorReading(null);
    }

    @Override
    public void refreshList() {
        super.refreshList();
        if (view != null) {
            // Saves only after the sensor step has delivered its result and while no save has been
            // subscribed.
            if (resultDelivered) {
                if (saveSubscription != null) return;
                int count = ((FloorPlanView) view).getCurrentIndex();
                // The label counts from one. A current index of 2 gives "Marker #3".
                String markerText = "Marker #" + (count + 1);
                // PHOTO_REGULAR and PHOTO_360 share CUSTOM_0. Any mode not listed, such as
                // VIDEO_360, falls through to CUSTOM_6.
                MapIcon markerType = captureMode == CaptureType.PHOTO_REGULAR ? MapIcons.CUSTOM_0
                        : captureMode == CaptureType.VIDEO_REGULAR ? MapIcons.CUSTOM_4
                        : captureMode == CaptureType.PHOTO_360 ? MapIcons.CUSTOM_0
                        : captureMode == CaptureType.TIMELAPSE_IMAGE ? MapIcons.CUSTOM_9
                        : MapIcons.CUSTOM_6;
                FloorPlanMarker marker = currentMarker;
                // With no current marker or no item id, a new visible marker is created at the map
                // centre with a null entryId, so no journal entry is written. Otherwise only a
                // media row is added to the current marker, using the epoch seconds as its entry
                // id. Because isEnabled is false in that branch, handleSaveResult reports "Media
                // Saved to" and keeps the marker selected.
                Single<CaptureState> itemState = marker == null || marker.getItemId() == null
                        ? saveSensorMarker(markerText, markerType, ((FloorPlanView) view).getMapCenter(), null, true)
                        : deferMediaRecord(DateUtils2.currentEpochSeconds(), ((FloorPlanView) view).getItemLocation(currentMarker), CaptureState.create(true, false, currentMarker));
                subscribeCreate(itemState);
            }
        }
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideEditor() {
        if (view != null) {
            // Discards the capture without saving: the saved view is shown first and then both
            // captured files are removed.
            if (resultDelivered) {
                if (saveSubscription != null) return;
                showSavedCapture();
                //clean up
                deleteCapturedFiles();
            }
        }
    }

    @Override
    public void pause() {
        // Cleared before the view check, so that even a detached presenter does not later attach
        // an old reading to a save.
        lastSensorReading = null;
        if (view == null) return;
        ((FloorPlanView) view).setSwitchEnabled(true);
        ((FloorPlanView) view).setAutoRotate(false);
        ((FloorPlanView) view).setGestureEnabled(false);
        ((FloorPlanView) view).setHighlighted(false);
        // The base pause runs after the view flags are reset.
        super.pause();
    }

    @Override
    public void moveTo(double latitude, double longitude) {
    }

    /**
     * Builds the media row for the captured file and inserts it synchronously into the time-lapse
     * DAO. Every caller reaches it inside Single.defer or flatMap, so it runs on the io scheduler,
     * and an exception thrown here becomes an error of the Single.
     */
    private Single<CaptureState> saveMediaRecord(final String entryId, final LatLng location, final CaptureState result) {
        final Floor timeLapseEntity = new Floor();
        // The video flag picks the video file's name and the "video" kind. The enable flag, which
        // is stored as published, is true only for PHOTO_360, VIDEO_360 and TIMELAPSE_IMAGE.
        boolean isVideo = captureMode == CaptureType.VIDEO_REGULAR || captureMode == CaptureType.VIDEO_360;
        boolean enable = captureMode == CaptureType.PHOTO_360 || captureMode == CaptureType.VIDEO_360
                || captureMode == CaptureType.TIMELAPSE_IMAGE;
        final String ext = isVideo ? "video" : "image";
        // For VIDEO_360 the row is named after the video file, and for every other mode after the
        // photo.
        final String filename = (isVideo ? getSecondaryFile() : getPrimaryFile()).getName();
        timeLapseEntity.setThumbnail(filename);
        timeLapseEntity.setServerLocalId(sessionManager.getListing().getCount());
        timeLapseEntity.setServerRemoteId(sessionManager.getListing().getTitle());
        timeLapseEntity.setFloorLocalId(sessionManager.getScope().getLocalId());
        timeLapseEntity.setFileName(entryId);
        timeLapseEntity.setLatitude(0);
        timeLapseEntity.setUrl(null);
        timeLapseEntity.setWidth(0);
        timeLapseEntity.setHeight(0);
        if (location != null) {
            timeLapseEntity.setLongitude(location.latitude);
            timeLapseEntity.setAltitude(location.longitude);
        }
        timeLapseEntity.setImagePath(getPrimaryFile() == null ? null : getPrimaryFile().getPath());
        timeLapseEntity.setVisible(false);
        timeLapseEntity.setSubtitle(entryId);
        timeLapseEntity.setRemoteID(null);
        // A video uses the photo path as its thumbnail. An image uses its own path with ".JPG"
        // replaced by "_thumb.JPG", so ".../R1.JPG" becomes ".../R1_thumb.JPG". The replacement is
        // case-sensitive, so a ".jpg" path is kept unchanged.
        timeLapseEntity.setThumbnailPath(isVideo ? getPrimaryFile() == null ? null :
                getPrimaryFile().getPath() : getPrimaryFile() == null ? null :
                getPrimaryFile().getPath().replace(".JPG", "_thumb.JPG"));
        timeLapseEntity.setCode(entryId);
        timeLapseEntity.setDeletedAt(null);
        timeLapseEntity.setScope("floor_marker");
        // The marker's item id must be numeric, otherwise Integer.valueOf throws and the save
        // fails through the error handler.
        timeLapseEntity.setTargetLocalId(Integer.valueOf(result.getDevice().getItemId()));
        timeLapseEntity.setState(null);
        timeLapseEntity.setVenueId(deviceProfile.getCreatorId());
        timeLapseEntity.setPublished(enable);
        timeLapseEntity.setLocked(false);
        timeLapseEntity.setLabel(filename);
        timeLapseEntity.setMapId(null);
        timeLapseEntity.setFloorId(ext);
        timeLapseEntity.setVideoPath(getSecondaryFile() == null ? null : getSecondaryFile().getPath());
        timeLapseEntity.setImageUrl(deviceProfile.getName());
        timeLapseEntity.setTargetId(null);
        if (timeLapseEntity.getFloorId().equals("youtube")) {
            timeLapseEntity.setThumbnailPath(timeLapseEntity.getImagePath());
        }
        // only the image bounds are read, no pixels are decoded
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        String photoPath = getPrimaryFile().getPath();
        BitmapFactory.decodeFile(photoPath, opt);
        // When the file cannot be decoded, BitmapFactory sets outWidth and outHeight to -1, and
        // those values are stored.
        int imageWidth = opt.outWidth;
        int imageHeight = opt.outHeight;
        timeLapseEntity.setWidth(imageWidth);
        timeLapseEntity.setHeight(imageHeight);
        // Climate details are stored only when a reading was kept and the sensor setting is still
        // on at save time.
        if (lastSensorReading != null && siteRepository.isTemperatureSensorEnabled()) {
            Measurement readings = lastSensorReading;
            timeLapseEntity.setDetails(new ClimateReading(readings, deviceProfile.getTemperatureUnit()));
        }
        // A row id greater than 0 counts as a successful insert in buildSaveResult.
        long id = database2.getTimelapseDao().insert(timeLapseEntity);
        return buildSaveResult(result, id);
    }

    private Single<CaptureState> deferMediaRecord(final String entryId, final LatLng location, final CaptureState result) {
        return Single.defer(() -> saveMediaRecord(entryId, location, result));
    }

    /**
     * Both paths return an accepted state that keeps the incoming enabled flag. On a successful
     * insert the marker is marked selected in place. Otherwise an unselected copy with the same
     * id, title, image, label and position is returned.
     */
    private Single<CaptureState> buildSaveResult(CaptureState result, long id) {
        FloorPlanMarker model = result.getDevice();
        if (id > 0) {
            model.setSelected(true);
            return Single.just(CaptureState.create(true, result.isEnabled(), model));
        }
        FloorPlanMarker deviceEntity = new FloorPlanMarker.FloorPlanMarkerBuilder()
                .setItemId(model.getItemId())
                .setTitle(model.getTitle())
                .setImageUrl(model.getImageUrl())
                .setLabel(model.getLabel())
                .setSelected(false)
                .setLatitude(model.getLatitude())
                .setLongitude(model.getLongitude())
                .build();
        return Single.just(CaptureState.create(true, result.isEnabled(), deviceEntity));
    }

    private Single<CaptureState> saveSensorMarker(final String markerText, final MapIcon markerType, final LatLng postIt, final String entryId, final boolean fabricate) {
        // Screen coordinates are read from the view on the calling thread. The database work
        // inside defer runs only when the Single is subscribed.
        double[] point = ((FloorPlanView) view).toScreenCoords(postIt);
        // This one value is used as the marker's created and updated time, as the journal entry's
        // summary and as the media row's entry id.
        String timeStamp = DateUtils2.currentEpochSeconds();
        return Single.defer(() -> {
            Marker markerEntity = new Marker();
            markerEntity.setFloorLocalId(Integer.valueOf(siteId));
            // The floor-plan row is looked up by siteId. If that lookup fails, the exception
            // becomes an error of the Single.
            markerEntity.setFloorRemoteId(database2.getFloorPlanDao().getByFloorId(Integer.valueOf(siteId)).getRemoteId());
            markerEntity.setServerLocalId(sessionManager.getListing().getServerId());
            markerEntity.setServerRemoteId(sessionManager.getListing().getTitle());
            markerEntity.setAltitude(0.0);
            markerEntity.setZoom(0.0);
            markerEntity.setIcon(markerType.getKey());
            markerEntity.setLabel(MapIcons.ADD_MARKER_ICON.getAltKey());
            markerEntity.setColor(markerType.getColor());
            markerEntity.setName(markerText);
            markerEntity.setPublished(false);
            markerEntity.setIndex(0);
            markerEntity.setOffsetXPercent(point[0]);
            markerEntity.setOffsetYPercent(point[1]);
            markerEntity.setLatitude(postIt.latitude);
            markerEntity.setLongitude(postIt.longitude);
            markerEntity.setCreatedAt(timeStamp);
            markerEntity.setDeletedAt(null);
            markerEntity.setUpdatedAt(timeStamp);
            markerEntity.setImageUrl(null);
            markerEntity.setHeight(0);
            markerEntity.setThumbnail(null);
            markerEntity.setOwner(deviceProfile.getCreatorId());
            markerEntity.setVisible(fabricate);
            database2.getVideoDao().insert(markerEntity);
            // The marker is read back with getLast. The index of that row becomes the item id, and
            // an index below 1 gives a rejected state with no marker.
            Marker lastItem = database2.getVideoDao().getLast();
            // The journal entry is written only when entryId is not blank, and the media row only
            // when the marker state is accepted.
            return buildMarkerResult(lastItem, lastItem.getIndex())
                    .flatMap(state -> saveUploadRecordFor(entryId, timeStamp, state))
                    .flatMap(state -> saveMediaIfAccepted(timeStamp, postIt, state));
        });
    }

    private Single<CaptureState> saveUploadRecord(CaptureState result, String uploadText, String summaryText) {
        // With a blank note, nothing is written and the state passes through unchanged.
        if (!TextUtils2.isNotBlank(uploadText)) return Single.just(result);
        JournalEntry model = new JournalEntry();
        // The marker's item id is parsed into the entry's count and used to look up its colour.
        int code = Integer.parseInt(result.getDevice().getItemId());
        model.setCount(code);
        model.setIcon("floor_marker");
        model.setNote(uploadText);
        model.setSummary(summaryText);
        model.setCategory(null);
        model.setTag(UserProfile2.load(appContext).getName());
        String colorText = database2.getVideoDao().findByIndex(code);
        model.setColor(colorText);
        database2.getSettingsDao().insert(model);
        // The uploader's returned id is dropped, and the incoming state continues down the chain.
        return mediaUploader.query(model, true).flatMap(id -> passThroughResult(result, (Long) id));
    }

    private Single<CaptureState> saveUploadRecordFor(String localUri, String remoteUri, CaptureState captureState) {
        // localUri becomes the journal entry's note and remoteUri its summary, in that order.
        return saveUploadRecord(captureState, localUri, remoteUri);
    }

    private Single<CaptureState> saveMediaIfAccepted(String entryId, LatLng location, CaptureState captureState) {
        // A rejected marker state passes through, and handleSaveResult then deletes the captured
        // files.
        if (captureState.isAccepted()) {
            return saveMediaRecord(entryId, location, captureState);
        }
        return Single.just(captureState);
    }

    private static Single<CaptureState> passThroughResult(CaptureState result, Long id) {
        return Single.just(result);
    }

    private Single<CaptureState> buildMarkerResult(Marker markerEntity, int id) {
        if (id < 1) return Single.just(CaptureState.create(false, false, null));
        String itemId = id + "";
        // The pin id is used as the label when it is non-null and non-empty. Otherwise the marker
        // name is used.
        String marker = markerEntity.getPinId() != null && !markerEntity.getPinId().equals("") ? markerEntity.getPinId() : markerEntity.getName();
        FloorPlanMarker deviceEntity = new FloorPlanMarker.FloorPlanMarkerBuilder()
                .setItemId(itemId)
                .setTitle(markerEntity.getAddress())
                .setImageUrl(markerEntity.getImageUrl())
                .setLabel(marker)
                .setSelected(true)
                .setLatitude(markerEntity.getLatitude())
                .setLongitude(markerEntity.getLongitude())
                .build();
        // The state is accepted and enabled, which handleSaveResult treats as a new marker,
        // showing "Marker Added".
        return Single.just(CaptureState.create(true, true, deviceEntity));
    }

    private void applySensorReading(ScanResult2 sensorResult) {
        // Errors are shown first. The reading, which may be null, still moves the flow on.
        showSensorErrors(sensorResult.getItems());
        showSensorReading(sensorResult.getValue());
    }

    private void clearSensorState() {
        showSensorErrors(null);
        showSensorReading(null);
    }

    private void handleSaveResult(CaptureState result) {
        // Files are deleted on rejection before the view check, so they go even when the view is
        // detached.
        if (!result.isAccepted()) {
            deleteCapturedFiles();
        }
        if (view == null) return;
        FloorPlanMarker model = result.getDevice();
        if (model != null) {
            // A new marker clears currentMarker and shows the ready state. Media added to an
            // existing marker instead selects that marker and keeps it current.
            if (result.isEnabled()) {
                List<FloorPlanMarker> entities = new ArrayList<>();
                entities.add(model);
                ((FloorPlanView) view).showText("Marker Added");
                currentMarker = null;
                ((FloorPlanView) view).showReady();
            } else {
                ((FloorPlanView) view).showText("Media Saved to " + model.getTitle());
                selectMarker(model);
                currentMarker = model;
            }
        }
        // Only an accepted save runs the subclass finish hook, followed by the saved-capture view.
        if (result.isAccepted()) {
            finishCaptureFlow();
            showSavedCapture();
        }
    }

    protected abstract void showSavedCapture();

    protected abstract void finishCaptureFlow();

    private void discardCapture() {
        deleteCapturedFiles();
        showSavedCapture();
    }

    private void showSensorReading(Measurement reading) {
        if (view == null) return;
        if (reading != null) {
            ((FloorPlanView) view).setLayers(reading);
        }
        // This is set before refreshList is called below, so its gate passes.
        resultDelivered = true;
        ((FloorPlanView) view).setPaused(false);
        lastSensorReading = reading;
        boolean isRequestPhoto = siteRepository.isAddPhotoConfirmationEnabled();
        // The save starts automatically only when photo confirmation is enabled and there is a
        // current marker. Otherwise gestures are turned on, the compass is shown only when there
        // is no current marker, and the save waits for a later call.
        if (!isRequestPhoto || currentMarker == null) {
            ((FloorPlanView) view).setGestureEnabled(true);
            ((FloorPlanView) view).setCompassEnabled(currentMarker != null ? false : true);
            return;
        }
        ((FloorPlanView) view).setGestureEnabled(false);
        refreshList();
    }

    private void showSensorErrors(List<ScanError> errors) {
        if (view == null) return;
        if (errors == null) return;
        // The Bluetooth and permission messages are mutually exclusive. TIME_OUT and
        // BLUETOOTH_SCAN_FAIL each add their own message afterwards.
        if ((errors.contains(ScanError.BLUETOOTH_NOT_ENABLED)) && errors.contains(ScanError.NO_LOCATION_PERMISSION)) {
            ((FloorPlanView) view).showText("Location permission and Bluetooth must be enabled to use environment sensor.");
        } else if (errors.contains(ScanError.BLUETOOTH_NOT_ENABLED)) {
            ((FloorPlanView) view).showText("Bluetooth must be enabled to use environment sensor.");
        } else if (errors.contains(ScanError.NO_LOCATION_PERMISSION)) {
            ((FloorPlanView) view).showText("Location permission must be enabled to use environment sensor.");
        }
        if (errors.contains(ScanError.TIME_OUT)) {
            ((FloorPlanView) view).showText("Failed to connect to environment sensor.");
        }
        if (errors.contains(ScanError.BLUETOOTH_SCAN_FAIL)) {
            ((FloorPlanView) view).showText("Bluetooth failed to scan, make sure environment sensor is on and nearby.");
        }
    }

    /**
     * Either file may be null; for example, the photo-only subclasses return null as their
     * secondary file.
     */
    private void deleteCapturedFiles() {
        File primary = getPrimaryFile();
        if (primary != null && primary.exists()) primary.delete();
        File secondary = getSecondaryFile();
        if (secondary != null && secondary.exists()) secondary.delete();
    }
}

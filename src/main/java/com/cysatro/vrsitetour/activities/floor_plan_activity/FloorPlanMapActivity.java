package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.subjects.SingleSubject;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import api.parsers.TimelapseApi;
import app.capture.CameraMode;
import app.capture.CaptureType;
import app.capture.DeviceType;
import app.capture.IndicatorStyle;
import app.core.PreferenceStore;
import app.image.dao.AppState;
import app.image.dao.Flags;
import app.image.dao.Item;
import app.image.dao.Marker;
import app.image.dao.Settings;
import app.image.dao.UserProfile2;
import app.mapicons.MapIcon;
import app.mapicons.MapIcons;
import app.dialogs.DeleteDialog;
import app.dialogs.MarkerDialog;
import app.dialogs.MarkerEditRequester;
import app.dialogs.MarkerOptionsDialog;
import app.network.WifiConnector2;
import dao.ImageEntry;
import dao.MarkerDetails;
import media.BatteryInfo;
import outcome.Outcome;
import session.VrIntervalParams;

/**
 * The floor-plan map screen: the plan as a ground overlay on the map with its numbered markers, opened from the
 * floor list (request 5001). It is the view of the floor_plan_activity presenters: the map mode by default, the
 * 360 photo presenters when a marker's photo is taken.
 */
public class FloorPlanMapActivity extends AppCompatActivity implements FloorPlanView, maps.MapReadyListener,
        MarkerDialog.MarkerDialogListener, MarkerEditRequester, DeleteDialog.DeleteListener {

    public static final String EXTRA_CONNECTED_TO_360 = "connected_to_360_key";

    protected boolean connectedTo360;
    String flowKey;
    String spotMarkersKey;
    Database database;
    AppState session;
    Settings plan;
    Item floor;
    jg.c_2 googleMap;
    final List<Marker> floorMarkers = new ArrayList<>();
    final List<lg.f_2> mapMarkers = new ArrayList<>();
    FloorPlanPresenter presenter;
    FloorPlanMarker currentItem;
    TextView titleView, hintView;
    ImageView imageView;
    View header, actions, progress, acceptButton, rejectButton, captureButton;
    boolean ready, finished;
    String pendingName;
    LatLng placedPoint;
    /** The user's answers to the screen's confirmations (accept, dismiss), as the presenters' event source. */
    SingleSubject<Outcome> accepted = SingleSubject.create(), dismissed = SingleSubject.create();
    final sources.ImageSource userActions = new sources.ImageSource() {
        public vm.s_2<Outcome> observe() { return vm.s_2.wrap(accepted); }
        public vm.s_2<Outcome> getSecondaryStream() { return vm.s_2.wrap(dismissed); }
    };

    public static Intent createIntent(Context context, boolean connectedTo360) {
        Intent intent = new Intent(context, FloorPlanMapActivity.class);
        intent.putExtra(EXTRA_CONNECTED_TO_360, connectedTo360);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.floor_plan_map);
        connectedTo360 = getIntent().getBooleanExtra(EXTRA_CONNECTED_TO_360, false);
        flowKey = getIntent().getStringExtra("go_to_flow_key");
        spotMarkersKey = getIntent().getStringExtra("spot_markers_key");
        titleView = findViewById(R.id.fp_title);
        hintView = findViewById(R.id.fp_hint);
        imageView = findViewById(R.id.fp_image);
        header = findViewById(R.id.fp_header);
        actions = findViewById(R.id.fp_actions);
        progress = findViewById(R.id.fp_progress);
        captureButton = findViewById(R.id.fp_capture);
        acceptButton = findViewById(R.id.fp_accept);
        rejectButton = findViewById(R.id.fp_reject);
        captureButton.setOnClickListener(v -> takePhoto360());
        captureButton.setOnLongClickListener(v -> { takeVideo360(); return true; });
        findViewById(R.id.fp_ghost).setOnClickListener(v -> { if (!imageLimitReached()) startActivityForResult(new Intent(this, com.cysatro.vrsitetour.activities.PhotoOverLayActivity.class)
                .putExtra("marker_id", Integer.parseInt(currentItem.getItemId())).putExtra("imagePath", lastPhoto(currentItem)), 5002); });
        findViewById(R.id.fp_video).setOnClickListener(v -> { if (imageLimitReached()) return; startRecorder(); attachPresenter(new VideoRecordPresenter(currentItem, getDir("Server_" + session.getListing().getServerId(), MODE_PRIVATE))); presenter.reloadItems(); });
        findViewById(R.id.fp_file).setOnClickListener(v -> { if (!imageLimitReached()) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"}), 5003); });
        findViewById(R.id.fp_timelapse).setOnClickListener(v -> { if (currentItem == null) showText("Select a marker first"); else connectCamera(CameraConnectPresenter.ShootMode.TIME_LAPSE); });
        findViewById(R.id.fp_markers).setOnClickListener(v -> startActivity(new Intent(this, com.cysatro.vrsitetour.activities.MarkerManagementActivity.class)));
        acceptButton.setOnClickListener(v -> { accepted.onSuccess(Outcome.ok()); presenter.refreshList(); });
        rejectButton.setOnClickListener(v -> { dismissed.onSuccess(Outcome.failed()); presenter.hideEditor(); });
        findViewById(R.id.fp_stop).setOnClickListener(v -> presenter.showDialog());   // the running interval's status screen: stop it, its frames are pulled
        database = Database.getInstance(this);
        session = AppState.getInstance();
        plan = database.getFloorDao().getById(session.getPageIndex());
        floor = session.getScope();
        if (floor == null && plan != null) floor = database.getFloorPlanDao().getByFloorId(plan.getSampleRate());
        titleView.setText(floor == null ? "" : floor.getName());
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        if (flowKey != null && flowKey.matches("media_images|360_images|360_videos"))
            startActivity(new Intent(this, com.cysatro.vrsitetour.activities.MediaGallery.class).putExtra("go_to_flow_key", flowKey));
        if ("spot_markers".equals(spotMarkersKey)) findViewById(R.id.fp_markers).performClick();   // a card's marker count: the floor's markers, to edit
    }

    @Override
    public void onMapReady(maps.SiteMap map) {
        googleMap = (jg.c_2) map;
        Flags corners = plan == null ? null : plan.getOptions();
        if (corners != null && plan.getDisplayName() != null) {
            Bitmap image = BitmapFactory.decodeFile(plan.getDisplayName());
            LatLng nw = new LatLng(corners.getLatitudeNW(), corners.getLongitudeNW());
            float[] width = new float[1];
            android.location.Location.distanceBetween(nw.latitude, nw.longitude, corners.getLatitudeNE(), corners.getLongitudeNE(), width);
            if (image != null) googleMap.a(new lg.e_2().O(lg.c_2.a(image)).d(0, 0).R(nw, width[0]));
            setCenter((corners.getLatitudeNW() + corners.getLatitudeSE()) / 2, (corners.getLongitudeNW() + corners.getLongitudeSE()) / 2);
        }
        googleMap.m(this::onMapTapped);
        googleMap.p(this::onMarkerTapped);
        googleMap.setOnMarkerDragListener(new jg.c_2.OnMarkerDragListener() {
            public void onMarkerDragStart(lg.f_2 marker) { onMarkerTapped(marker); }
            public void onMarkerDrag(lg.f_2 marker) { }
            public void onMarkerDragEnd(lg.f_2 marker) { onMarkerDropped(marker); }
        });
        reloadData();
        ready = true;
        attachPresenter(new IdleMode(null, DeviceType.DEVICE_CAMERA));
    }

    /** Gives the screen to a presenter of this package, with the dependencies the graph would set. */
    void attachPresenter(FloorPlanPresenter next) {
        if (presenter != null) { presenter.pause(); presenter.destroy(); }   // the replaced presenter's timers and streams end with it
        presenter = next;
        findViewById(R.id.fp_stop).setVisibility(next instanceof ThetaViewerPresenter ? View.VISIBLE : View.GONE);
        accepted = SingleSubject.create();
        dismissed = SingleSubject.create();
        PresenterFieldSetters.setEventSource(next, userActions);
        if (floor != null) PresenterFieldSetters.setSiteId(next, "" + floor.getLocalId());
        PresenterFieldSetters.setSiteName(next, floor == null ? null : floor.getName());
        PresenterFieldSetters.setSessionManager(next, session);
        PresenterFieldSetters.setUserProfile(next, UserProfile2.load(this));
        PresenterFieldSetters.setSiteRepository(next, new PreferenceStore(this));
        PresenterFieldSetters.setMarkerStore(next, proxy.DelegatingSourceFactory.create(app.di2.RemoteLookupFactory.provideRemoteLookup(new app.source3.ObservableSource(new app.database.DatabaseManager(this)))));
        if (next instanceof MarkerCaptureBase) ((MarkerCaptureBase) next).deviceProfile = UserProfile2.load(this);
        if (next instanceof MarkerCaptureBase) ((MarkerCaptureBase) next).environmentSensor = new app.scan.ScanSourceAdapter(new app.bluetooth.BluetoothScanner(this));
        if (next instanceof FloorPlanPhotoPresenter) ((FloorPlanPhotoPresenter) next).context = this;
        if (next instanceof PanoramaDownloadPresenter) PanoramaDownloadPresenterInjector.injectContext((PanoramaDownloadPresenter) next, this);
        if (next instanceof TimelapsePresenter) ((TimelapsePresenter) next).mediaRemote = com.cysatro.vrsitetour.application.App.getInstance().getApplicationGraph().mediaRemote();
        if (next instanceof ThetaViewerPresenter) ThetaViewerPresenterInjector.injectImageRepository((ThetaViewerPresenter) next, com.cysatro.vrsitetour.application.App.getInstance().getApplicationGraph().idLookup());
        if (next instanceof ThetaViewerPresenter) ThetaViewerPresenterInjector.injectTourRepository((ThetaViewerPresenter) next, new tours.TourRepository(database.smcImageDao()));
        next.attach(this);
        // its resume reads the camera's storage, battery (/osc/state) and model for the settings; a THETA S (OSC v1) reports
        // no battery and would open a second session beside the capture's, so only an OSC v2 camera is read
        if (next instanceof FloorPlanPhotoPresenter && next.mapMode != DeviceType.THETA_S) next.resume(this);
    }

    void onMapTapped(LatLng point) {
        if (!(presenter instanceof FloorPlanMode) || !isWithinBounds(point)) return;
        if (presenter.getCurrentItem() != null) {
            presenter.clearMarker();
            return;
        }
        presenter.reloadItems();
        if (presenter.markerLimitReached) return;
        Bundle args = new Bundle();
        args.putDouble("lat_key", point.latitude);
        args.putDouble("lng_key", point.longitude);
        args.putBoolean("is_marker_key", true);
        showMarkerDialog(args);
    }

    void showMarkerDialog(Bundle args) {
        args.putString("floor_id_key", floor == null ? null : floor.getItemId());
        args.putString("server_id_key", session.getListing() == null ? null : "" + session.getListing().getServerId());
        MarkerDialog dialog = new MarkerDialog();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "marker_dialog");
    }

    /** A tap selects a marker; a tap on the selected one opens its options (edit, delete). */
    boolean onMarkerTapped(lg.f_2 tapped) {
        int index = mapMarkers.indexOf(tapped);
        if (index < 0) return false;
        Marker marker = floorMarkers.get(index);
        if (currentItem != null && currentItem.getItemId().equals("" + marker.getIndex())) {
            MarkerOptionsDialog options = new MarkerOptionsDialog();
            Bundle args = new Bundle();
            args.putInt(MarkerOptionsDialog.MARKER_ID_KEY, marker.getIndex());
            args.putString(MarkerOptionsDialog.MARKER_NAME_KEY, marker.getName());
            options.setArguments(args);
            options.show(getSupportFragmentManager(), "marker_options");
            return true;
        }
        presenter.selectMarker(FloorPlanMarker.fromTourItem(marker, true));
        return true;
    }

    @Override
    public void addMarker(LatLng latLng, MapIcon selectedIcon, String markerName, String description) {
        pendingName = markerName;
        placedPoint = latLng;
        presenter.addMarker("" + (getCurrentIndex() + 1), latLng, description, selectedIcon == null ? MapIcons.CUSTOM_0 : selectedIcon);
    }

    @Override
    public void updateMarker(int markerLocalId, String newMarkername, String color, String key, String note) {
        com.cysatro.vrsitetour.activities.MarkerManagementActivity.saveMarkerEdit(database, markerLocalId, newMarkername, color, key, note);
        presenter.clearMarker();
        reloadData();
    }

    @Override
    public void startEditMarker(int markerId, int requestCode) {
        Bundle args = new Bundle();
        args.putBoolean("is_marker_key", false);
        args.putInt("marker_local_id", markerId);
        args.putString("marker_name", database.getVideoDao().findByIndex(markerId));
        showMarkerDialog(args);
    }

    @Override public void markMarkerDeleted(Marker marker) { presenter.clearMarker(); }
    @Override public void markImageDeleted(app.image.dao.Floor floor) { }
    @Override public void onDeleteComplete() { reloadData(); }
    @Override public void onMediaPathChanged(String imagePath) { }
    @Override public void updateMarkerStatus(int markerId, int status) { reloadData(); }

    void onMarkerDropped(lg.f_2 dropped) {
        int index = mapMarkers.indexOf(dropped);
        if (index < 0) return;
        Marker marker = floorMarkers.get(index);
        double[] offset = toScreenCoords(dropped.position);
        marker.setLatitude(dropped.position.latitude);
        marker.setLongitude(dropped.position.longitude);
        marker.setOffsetXPercent(offset[0]);
        marker.setOffsetYPercent(offset[1]);
        database.getVideoDao().update(marker);
    }

    /** The capture button: a 360 photo at the selected marker with the THETA the phone is joined to. */
    void takePhoto360() {
        if (presenter != null && presenter.isSearchActive()) currentItem = presenter.getCurrentItem();
        if (currentItem == null) {
            showText("Select a marker first");
            return;
        }
        presenter.reloadItems();
        if (!presenter.imageLimitReached && !presenter.isSearchActive() && !WifiConnector2.isConnectedToTheta(this)) { connectCamera(CameraConnectPresenter.ShootMode.PHOTO); return; }
        attachPresenter(new FloorPlanPhotoPresenter(currentItem, WifiConnector2.detectModel(this)));
        presenter.reloadItems();
        presenter.onSnapButtonClicked();
    }

    /** First the phone joins the camera's Wi-Fi and the camera is checked: the next tap takes the photo, or the time-lapse plug-in is readied. */
    void connectCamera(CameraConnectPresenter.ShootMode mode) {
        CameraConnectPresenter connect = new CameraConnectPresenter(currentItem, mode, DeviceType.THETA_V);
        connect.subscriber = com.cysatro.vrsitetour.application.App.getInstance().getApplicationGraph().cameraSubscriber();
        connect.idLookup = com.cysatro.vrsitetour.application.App.getInstance().getApplicationGraph().idLookup();
        attachPresenter(connect);
        accepted.onSuccess(Outcome.ok());
    }

    /** A long press on the capture button: the photo presenter's video scene, a 360 video at the selected marker. */
    void takeVideo360() {
        if (currentItem == null) {
            showText("Select a marker first");
            return;
        }
        attachPresenter(new FloorPlanPhotoPresenter(currentItem, WifiConnector2.detectModel(this)));
        presenter.showTourScene(CameraMode.VIDEO);
    }

    Marker storedMarker(FloorPlanMarker data) {
        return data == null || data.getItemId() == null ? null : database.getVideoDao().getById(Integer.valueOf(data.getItemId()));
    }

    lg.f_2 mapMarker(FloorPlanMarker data) {
        Marker stored = storedMarker(data);
        for (int i = 0; stored != null && i < floorMarkers.size(); i++)
            if (floorMarkers.get(i).getIndex() == stored.getIndex()) return mapMarkers.get(i);
        return null;
    }

    void addToMap(Marker marker) {
        String title = marker.getName() == null || marker.getName().isEmpty() ? "Marker #" + marker.getPriority() : marker.getName();
        int icon = MapIcons.resIdForStep(marker);
        floorMarkers.add(marker);
        mapMarkers.add(googleMap.b(new lg.g_2().V(title).U(new LatLng(marker.getLatitude(), marker.getLongitude()))
                .d(0.5F, 0.5F).g(true).Q(icon > 0 ? lg.c_2.b(icon) : null)));
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CONNECTED_TO_360, connectedTo360));
        super.onBackPressed();
    }

    /** The account's image limit (the presenter shows it when reached), checked before a ghost-image photo, a phone video or a file is taken. */
    boolean imageLimitReached() {
        presenter.reloadItems();
        return presenter.imageLimitReached;
    }

    /** The newest photo at the marker: the ghost image over the phone camera's preview. */
    String lastPhoto(FloorPlanMarker marker) {
        String path = null;
        for (Object media : database.smcImageDao().getByMarkerId(Integer.parseInt(marker.getItemId())))
            if ("image".equals(((app.image.dao.Floor) media).getFloorId()) && ((app.image.dao.Floor) media).getImagePath() != null) path = ((app.image.dao.Floor) media).getImagePath();
        return path;
    }

    /** A picked photo or video is copied into the app's storage and saved to the selected marker by its presenter. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5002) reloadData();
        if (requestCode != 5003 || resultCode != RESULT_OK || data == null) return;
        boolean video = String.valueOf(getContentResolver().getType(data.getData())).startsWith("video");
        File file = new File(video ? getCacheDir() : getDir("Server_" + session.getListing().getServerId(), MODE_PRIVATE), app.core.DateUtils2.currentEpochSeconds() + (video ? ".MP4" : ".JPG"));
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            showText(e.getMessage());
            return;
        }
        if (video) presenter.generateThumbnailAndSave(getDir("Server_" + session.getListing().getServerId(), MODE_PRIVATE), file, (thumb, copy) -> { file.delete(); writeFiles(currentItem, thumb, copy); });
        else openPicked(new FilePhotoPresenter(currentItem, file));
    }

    void openPicked(MarkerCaptureBase capture) {
        attachPresenter(capture);
        acceptButton.setVisibility(View.VISIBLE);
        rejectButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadData();
    }

    @Override
    protected void onDestroy() {
        stopRecorder();
        if (presenter != null) presenter.destroy();
        super.onDestroy();
    }

    // FloorPlanView: what the presenters ask of the screen.

    @Override public void showImage(BatteryInfo data) {
        imageView.setImageBitmap(data == null || data.getData() == null ? null : BitmapFactory.decodeByteArray(data.getData(), 0, data.getData().length));
        imageView.setVisibility(data == null ? View.GONE : View.VISIBLE);
    }
    @Override public void showSpinner() { setProgressVisible(true); }
    @Override public void showItemInfo(FloorPlanMarker data) { showTitle(data); }
    @Override public boolean isWithinBounds(LatLng position) {
        Flags c = plan == null ? null : plan.getOptions();
        if (c == null || position == null) return position != null;
        double[] offset = toScreenCoords(position);
        return offset[0] >= 0 && offset[0] <= 100 && offset[1] >= 0 && offset[1] <= 100;
    }
    @Override public void selectMarker(FloorPlanMarker selectedItem) { presenter.selectMarker(selectedItem); }
    @Override public void setPlaceListener(CaptureType type) { setHintText("Tap the plan to place the " + type + " marker"); }
    /** The time-lapse settings, titled with the marker: the interval and the duration (seconds) the plug-in shoots with. */
    @Override public void showNotice(boolean indicator, String message) {
        if (!indicator) return;
        android.widget.EditText interval = new android.widget.EditText(this), duration = new android.widget.EditText(this);
        interval.setHint("Interval (s)");
        duration.setHint("Duration (s)");
        android.widget.LinearLayout fields = new android.widget.LinearLayout(this);
        fields.setOrientation(android.widget.LinearLayout.VERTICAL);
        fields.addView(interval);
        fields.addView(duration);
        new android.app.AlertDialog.Builder(this).setTitle(message).setView(fields).setPositiveButton("Start", (d, w) -> {
            try { presenter.setTimeRange(Long.parseLong("0" + interval.getText()), Long.parseLong("0" + duration.getText())); }
            catch (NumberFormatException e) { showText("Enter whole seconds"); }
        }).show();
    }
    @Override public void showNextItem(FloorPlanMarker data) { showTitle(data); }
    @Override public void setProgress(Integer percent) { setHintText(percent == null ? "" : percent + "%"); }
    @Override public void showScene(CameraMode data) { setSubtitleText(data == null ? "" : data.name()); }
    @Override public void clearMarkers() { for (lg.f_2 m : mapMarkers) m.infoWindowShown = false; }
    @Override public void setPageIndex(int index) { setProgress((Integer) index); }   // the 360 video workers' progress (0-100), not the session's plan
    @Override public void setLoading(boolean loading) { setProgressVisible(loading); }
    @Override public void resetCache() { currentItem = null; }
    @Override public void setRefreshing(boolean refreshing) { setProgressVisible(refreshing); }
    @Override public void startDownload(FloorPlanMarker data, TimelapseApi source) { attachPresenter(new TimelapsePresenter(data, source)); presenter.resume(this); }
    @Override public void setSwitchEnabled(boolean enabled) { captureButton.setEnabled(enabled); }
    @Override public void showPlaceholder() { imageView.setImageBitmap(null); }
    /** Back to the marker (a capture from a file saved or given up): its Save and Discard go, as in loadEntry. */
    @Override public void showThumbnail(FloorPlanMarker data) { showTitle(data); acceptButton.setVisibility(View.GONE); rejectButton.setVisibility(View.GONE); }
    @Override public void setZoomEnabled(boolean enabled) { if (googleMap != null) googleMap.g().d(enabled); }
    /** The 360 video is saved (the save worker made its marker and media row): back to the map mode. */
    @Override public void cacheFiles(FloorPlanMarker data, File file, File animatedFile) { reloadData(); loadEntry(data, CameraConnectPresenter.ShootMode.VIDEO, null); }
    @Override public File getCacheFile() { stopRecorder(); return new File(getCacheDir(), "recording.mp4"); }
    @Override public void showReady() { setHintText(""); reloadData(); }
    @Override public void dismissDialog() { hideProgress(); }
    @Override public void setProgressVisible(boolean visible) { progress.setVisibility(visible ? View.VISIBLE : View.GONE); }
    @Override public void downloadImage(FloorPlanMarker data, TimelapseApi source, File animatedFile, VrIntervalParams animatedResult, ImageEntry image) { attachPresenter(new TimeLapseCaptureActivity(data, image, source, animatedFile, (entities.VrIntervalParams) animatedResult)); }
    @Override public void setMarkerActive(FloorPlanMarker data, boolean active) { lg.f_2 m = mapMarker(data); if (m != null) m.infoWindowShown = active; }
    @Override public boolean isReady() { return ready; }
    @Override public void setMarkerPosition(FloorPlanMarker data, LatLng position) {
        lg.f_2 m = mapMarker(data);
        if (m == null) return;
        m.position = position;
        onMarkerDropped(m);
    }
    /** The video branch: a 360 video at the marker, recorded by the camera and saved by the worker chain. */
    @Override public void showAnnotation(FloorPlanMarker data) {
        setTitle(WifiConnector2.detectModel(this).name());
        File videos = new File(getFilesDir(), "videos");
        videos.mkdirs();   // the download worker copies the video into it
        attachPresenter(new Video360CapturePresenter(data, videos, camera.CameraAddress.host()));
        presenter.reloadItems();
    }
    @Override public AppCompatActivity getDialog() { return this; }
    @Override public void startViewer(FloorPlanMarker data, TimelapseApi source, VrIntervalParams animatedResult) { attachPresenter(new PanoramaDownloadPresenter(data, source, animatedResult)); }
    @Override public void openSettings() { }
    @Override public LatLng getMapCenter() { return googleMap == null ? null : googleMap.e().target; }
    @Override public void setMarkerState(boolean active, LatLng position) { if (googleMap != null) googleMap.g().g(!active); }
    /** The camera was already shooting an interval (caption: its batch): the interval's status screen takes the map. */
    @Override public void shareImage(FloorPlanMarker data, TimelapseApi source, String caption) { attachPresenter(new ThetaViewerPresenter(data, source, caption)); presenter.resume(this); }
    @Override public void setToolbarVisible(boolean visible) { setHeaderVisible(visible); }
    @Override public void setCompassEnabled(boolean enabled) { if (googleMap != null) googleMap.g().b(enabled); }
    @Override public void setTouchEnabled(boolean enabled) { if (googleMap != null) googleMap.g().g(enabled); }
    @Override public void setActionsEnabled(boolean enabled) { actions.setEnabled(enabled); }
    @Override public void refreshMarkers() { reloadData(); }
    @Override public void setStepCount(int stepCount) { setHintText(stepCount > 0 ? "Downloading " + stepCount : hintView.getText().toString()); }
    @Override public void setAutoRotate(boolean enabled) { }
    @Override public void setFabVisible(boolean visible) { captureButton.setVisibility(visible ? View.VISIBLE : View.GONE); }
    /** The new marker's offsets (createMarker): those of the point it is placed at. */
    @Override public double[] getCameraPosition() { return toScreenCoords(placedPoint == null ? getMapCenter() : placedPoint); }
    /** The 360 photo is on the device: its presenter saves it for the marker (at once, or on Save when asked to confirm). */
    @Override public void openPanorama(FloorPlanMarker data, File animatedFile, DeviceType datasource) {
        attachPresenter(new PhotoSphereCaptureActivity(data, animatedFile, datasource));
        acceptButton.setVisibility(View.VISIBLE);
        rejectButton.setVisibility(View.VISIBLE);
    }
    @Override public void setGestureEnabled(boolean enabled) { acceptButton.setEnabled(enabled); }
    @Override public void setFullscreen(boolean visible) { setHeaderVisible(!visible); }
    @Override public void setSearchVisible(boolean visible) { }
    @Override public void highlightItem(FloorPlanMarker data) { setMarkerActive(data, true); }
    @Override public void showDataType(FloorPlanMarker data, DeviceType datasource) { setSubtitleText(String.valueOf(datasource)); }
    @Override public void resetView() { imageView.setVisibility(View.GONE); }
    @Override public double[] toScreenCoords(LatLng position) {
        Flags c = plan == null ? null : plan.getOptions();
        if (c == null || position == null) return new double[] {0, 0};
        double width = c.getLongitudeNE() - c.getLongitudeNW(), height = c.getLatitudeNW() - c.getLatitudeSW();
        return new double[] {width == 0 ? 0 : (position.longitude - c.getLongitudeNW()) * 100 / width,
                height == 0 ? 0 : (c.getLatitudeNW() - position.latitude) * 100 / height};
    }
    @Override public void showItemMarker(FloorPlanMarker data) { setMarkerActive(data, false); }
    @Override public void setMarker(MarkerDetails data) { reloadData(); }
    @Override public void setLoadingState(boolean loading, boolean text) { setProgressVisible(loading); }
    @Override public boolean isFinished() { return finished || isFinishing(); }
    @Override public void setRotationEnabled(boolean enabled) { if (googleMap != null) googleMap.g().e(enabled); }
    @Override public boolean isInteractive() { return ready && presenter instanceof FloorPlanMode; }
    @Override public void setTitleVisible(boolean visible) { titleView.setVisibility(visible ? View.VISIBLE : View.GONE); }
    /** The presenters' limit message: a string resource and the limit it names. */
    @Override public void setViewportSize(int width, int height) { showText(getString(width, height)); }
    @Override public void setArrowVisible(boolean visible) { }
    @Override public void setHintText(String text) { hintView.setText(text); }
    /** Time-lapse frames are still on the camera: pulled into the floor's markers (storage permitting), then back to the map. */
    @Override public void openGallery(FloorPlanMarker data, TimelapseApi source, CameraConnectPresenter.ShootMode listener) {
        showTitle(data);
        com.cysatro.vrsitetour.application.App.getInstance().getApplicationGraph().floorPlanLoader(source).loadFloorPlan("" + floor.getLocalId()).D(scheduling.AppSchedulers.io())
                .v(scheduling.AppSchedulers.ui()).B(batch -> { reloadData(); loadEntry(data, listener, null); }, error -> showText(String.valueOf(error)));
    }
    @Override public void setMapVisible(boolean visible) { findViewById(R.id.map).setVisibility(visible ? View.VISIBLE : View.GONE); }
    @Override public void clearSelection() { currentItem = null; }
    @Override public void setLabelVisible(boolean visible) { hintView.setVisibility(visible ? View.VISIBLE : View.GONE); }
    @Override public void showTitleAndSubtitle(String title, String subtitle) { setTitleText(title); setSubtitleText(subtitle); }
    @Override public void setPaused(boolean enabled) { setProgressVisible(enabled); }
    @Override public void setNavVisible(boolean visible) { }
    @Override public void setTourName(String name) { setTitleText(name); }
    @Override public void setBackVisible(boolean visible) { }
    /** The floor's markers from the database, drawn on the map in their icons' colours. */
    @Override public void reloadData() {
        if (googleMap == null || floor == null) return;
        for (lg.f_2 m : mapMarkers) googleMap.markers.remove(m);
        floorMarkers.clear();
        mapMarkers.clear();
        for (Object marker : database.getVideoDao().listByGroup(floor.getLocalId())) addToMap((Marker) marker);
    }
    @Override public void setSwipeEnabled(boolean enabled) { }
    @Override public void setButtons(boolean positive, boolean negative) { acceptButton.setEnabled(positive); rejectButton.setEnabled(negative); }
    @Override public void setCenter(double latitude, double longitude) {
        if (googleMap != null) googleMap.h(jg.b_2.a(new CameraPosition(new LatLng(latitude, longitude), 19, 0, 0)));
    }
    @Override public void setOverlayVisible(boolean visible) { }
    @Override public void setItemSelected(FloorPlanMarker data, boolean selected) { setMarkerActive(data, selected); }
    @Override public void setMarkersEnabled(boolean enabled) { for (lg.f_2 m : mapMarkers) m.infoWindowShown &= enabled; }
    @Override public void showText(String message) { Toast.makeText(this, message, Toast.LENGTH_SHORT).show(); }
    @Override public void hideProgress() { setProgressVisible(false); }
    @Override public void setScrollEnabled(boolean enabled) { if (googleMap != null) googleMap.g().g(!enabled); }
    @Override public void hideKeyboard() { }
    @Override public boolean isLoaded() { return googleMap != null; }
    @Override public void hideInfo() { setSubtitleText(""); }
    /** The camera is joined: its live preview runs under the stream presenter, the next capture tap takes the photo. */
    @Override public void loadStream(FloorPlanMarker data, DeviceType type, InputStream stream) { attachPresenter(new SensorStreamCaptureActivity(data, type, stream)); presenter.reloadItems(); setLocked(false); }
    @Override public void showLoading() { setProgressVisible(false); }
    @Override public void setItemCount(int count) { }
    /** A phone video and its thumbnail are on the device: its presenter saves them for the marker. */
    @Override public void writeFiles(FloorPlanMarker data, File file, File animatedFile) { openPicked(new FileVideoPresenter(data, animatedFile, file)); }
    /** A marker the presenter stored: drawn at once, as the one being worked on. */
    @Override public void setTour(Marker tour) {
        if (pendingName != null) tour.setName(pendingName);
        pendingName = null;
        database.getVideoDao().update(tour);
        runOnUiThread(() -> { if (googleMap != null) addToMap(tour); });
    }
    @Override public void setAnimating(boolean enabled) { }
    /** A capture was saved: back to the map mode on the marker. */
    @Override public void loadEntry(FloorPlanMarker data, CameraConnectPresenter.ShootMode listener, DeviceType datasource) {
        acceptButton.setVisibility(View.GONE);
        rejectButton.setVisibility(View.GONE);
        showImage(null);
        attachPresenter(new IdleMode(data, DeviceType.DEVICE_CAMERA));
    }
    @Override public void hideMenu() { }
    @Override public void setBusy(boolean enabled) { setProgressVisible(enabled); }
    @Override public void setCurrentItem(FloorPlanMarker data) {
        currentItem = data;
        findViewById(R.id.fp_ghost).setVisibility(data != null && data.getItemId() != null && new PreferenceStore(this).isGhostImageEnabled() ? View.VISIBLE : View.GONE);
    }
    /** The camera's MJPEG preview: its frames are read off the stream and shown while its presenter has the screen. */
    @Override public void displayImageStream(InputStream stream) {
        FloorPlanPresenter streaming = presenter;
        new Thread(() -> {
            try (app.mjpeg.MjpegFrameReader frames = new app.mjpeg.MjpegFrameReader(stream)) {
                for (Bitmap frame; presenter == streaming && (frame = frames.decodeFrame()) != null; ) {
                    Bitmap shown = frame;
                    runOnUiThread(() -> { if (presenter == streaming) { imageView.setImageBitmap(shown); imageView.setVisibility(View.VISIBLE); } });
                }
            } catch (java.io.IOException streamEnded) { }
        }).start();
    }
    @Override public void setLocked(boolean isValid) { captureButton.setEnabled(!isValid); }
    @Override public void setContentVisible(boolean visible) { actions.setVisibility(visible ? View.VISIBLE : View.GONE); }
    @Override public void setCloseVisible(boolean visible) { }
    @Override public void setDrawerOpen(boolean open) { }
    @Override public void showTutorial() { }
    @Override public void showScenes(CameraMode[] data, boolean remove) { captureButton.setEnabled(remove); }
    @Override public void setDimmed(boolean enabled) { }
    @Override public void setSubtitleText(String text) { hintView.setText(text); }
    @Override public void showTitle(FloorPlanMarker data) { if (data != null) setTitleText(data.getTitle() != null ? data.getTitle() : data.getLabel()); }
    @Override public void showFloorPlanImage(FloorPlanMarker data, TimelapseApi source) { showTitle(data); }
    /** The floor's marker count: the marker limit is checked against it. */
    @Override public int getCurrentIndex() { return floor == null ? 0 : database.getVideoDao().countByFloor(floor.getLocalId()); }
    @Override public void resetZoom() { }
    @Override public void setTitleText(String title) { titleView.setText(title); }
    @Override public void showFirstItem(FloorPlanMarker data) { setCurrentItem(data); setMarkerActive(data, true); }
    @Override public void setMenuEnabled(boolean enabled) { }
    @Override public void openDetail(FloorPlanMarker data, CameraConnectPresenter.ShootMode listener) { loadEntry(data, listener, null); }
    @Override public void setHeaderVisible(boolean visible) { header.setVisibility(visible ? View.VISIBLE : View.GONE); }
    @Override public void setFooterVisible(boolean visible) { actions.setVisibility(visible ? View.VISIBLE : View.GONE); }
    @Override public void setSearchEnabled(boolean searchEnabled) { }
    @Override public void setLayer(IndicatorStyle style) { }
    /** The phone camera records from the Video button until the video presenter takes the recording. */
    void startRecorder() {
        recorder = new android.media.MediaRecorder();
        recorder.setVideoSource(android.media.MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(android.media.MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(android.media.MediaRecorder.VideoEncoder.H264);
        recorder.setOutputFile(new File(getCacheDir(), "recording.mp4").getPath());
        try { recorder.prepare(); recorder.start(); } catch (Exception e) { showText(e.getMessage()); }
    }
    android.media.MediaRecorder recorder;
    void stopRecorder() {
        if (recorder == null) return;
        try { recorder.stop(); } catch (RuntimeException e) { showText(e.getMessage()); }
        recorder.release();
        recorder = null;
    }
    @Override public void setAlertsVisible(boolean visible) { }
    @Override public LatLng getMarkerPosition() { return currentItem == null ? getMapCenter() : getItemLocation(currentItem); }
    @Override public LatLng getItemLocation(FloorPlanMarker marker) { lg.f_2 m = mapMarker(marker); return m == null ? null : m.position; }
    @Override public void showMarker(FloorPlanMarker data, boolean searchActive) { showFirstItem(data); }
    @Override public void showDetails(FloorPlanMarker data) { showTitle(data); }
    @Override public void setHighlighted(boolean highlighted) { }
    @Override public void showViewer() { }
    @Override public void updateActions(boolean enabled, FloorPlanMarker data) { setActionsEnabled(enabled); }
    @Override public void setLayers(app.image.dao.Measurement reading) { setSubtitleText(String.valueOf(reading)); }
}

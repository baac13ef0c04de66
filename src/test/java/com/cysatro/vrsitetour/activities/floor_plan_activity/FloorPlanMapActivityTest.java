package com.cysatro.vrsitetour.activities.floor_plan_activity;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.image.dao.AppState;
import app.image.dao.Cache;
import app.image.dao.Flags;
import app.image.dao.Item;
import app.image.dao.Listing;
import app.image.dao.Marker;
import app.image.dao.Settings;

@RunWith(RobolectricTestRunner.class)
public class FloorPlanMapActivityTest {
    Context context = RuntimeEnvironment.getApplication();
    Database db;
    int floorId, planId;

    @Before
    public void seedAFloorWithTwoMarkers() throws Exception {
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget();
        db = Database.getInstance(context);
        Listing server = new Listing();
        server.setTitle("S1");
        db.getImageDao().insert(server);
        server = db.getImageDao().findByTitle("S1");
        Item floor = new Item();
        floor.setItemId("F1");
        floor.setRemoteId("F1");                   // as the tour download stores a floor
        floor.setName("Level 1");
        floor.setCategory(server.getCount());
        floorId = (int) db.getFloorPlanDao().insert(floor);
        File image = new File(context.getFilesDir(), "plan.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Settings plan = new Settings();
        plan.setArtist("P1");
        plan.setSampleRate(floorId);
        plan.setDisplayName(image.getPath());
        plan.setOptions(new Flags().setLatitudeNW(40.001).setLongitudeNW(-74.001).setLatitudeNE(40.001).setLongitudeNE(-74.0)
                .setLatitudeSW(40.0).setLongitudeSW(-74.001).setLatitudeSE(40.0).setLongitudeSE(-74.0));
        planId = (int) db.getFloorDao().insert(plan);
        marker("Door", 0, 40.0008, -74.0008);
        Marker door = db.getVideoDao().getLast();
        door.setColor("blue");
        door.setIcon(((app.mapicons.MapIcon) app.mapicons.MapIcons.iconsForColor(0).get(0)).getKey());
        db.getVideoDao().update(door);
        marker(null, 2, 40.0002, -74.0002);
        app.image.dao.UserProfile2 ann = new app.image.dao.UserProfile2();   // saved, not only written: the profile stays cached from an earlier test class
        ann.setName("ann"); ann.setOnline(true); ann.setRemoteId("7"); ann.setEmail("ann@site"); ann.setUsername("ann"); ann.setCreatorId("7"); ann.setTemperatureUnit("celsius");
        app.image.dao.UserProfile2.save(ann, context);
        AppState session = AppState.getInstance();
        session.setListing(server);
        session.setScope(db.getFloorPlanDao().getByFloorId(floorId));
        session.setPageIndex(planId);
        session.setCache(new Cache(10, 3, 100, 10));
    }

    void marker(String name, int number, double lat, double lng) {
        Marker marker = new Marker();
        marker.setName(name);
        marker.setPriority(number);
        marker.setFloorLocalId(floorId);
        marker.setLatitude(lat);
        marker.setLongitude(lng);
        db.getVideoDao().insert(marker);
    }

    FloorPlanMapActivity open() {
        FloorPlanMapActivity activity = Robolectric.buildActivity(FloorPlanMapActivity.class,
                FloorPlanMapActivity.createIntent(context, true)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theFloorsPlanAndMarkersShowAndATapPlacesAMarkerUpToTheLimit() throws Exception {
        FloorPlanMapActivity activity = open();
        jg.c_2 map = activity.googleMap;
        assertEquals(1, map.groundOverlays.size());
        assertEquals(2, map.markers.size());
        assertEquals("Door", map.markers.get(0).title);
        assertEquals("Marker #2", map.markers.get(1).title);

        map.clickMap(new LatLng(40.0005, -74.0005));
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.marker_name)).setText("Stairs");
        android.widget.GridView icons = dialog.findViewById(R.id.gridView);
        icons.performItemClick(null, 1, 1);
        dialog.findViewById(R.id.add).performClick();
        await(() -> "Marker Added".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, db.getVideoDao().countByFloor(floorId));
        Marker added = db.getVideoDao().getLast();
        assertEquals("Stairs", added.getName());
        assertEquals(3, added.getPriority());
        assertEquals(((app.mapicons.MapIcon) icons.getAdapter().getItem(1)).getKey(), added.getIcon());
        assertEquals(50, added.getOffsetXPercent(), 1);
        assertEquals(3, map.markers.size());

        // a tap off the markers clears the selection; the account's limit of 3 markers refuses the fourth
        map.clickMap(new LatLng(40.0003, -74.0003));
        map.clickMap(new LatLng(40.0003, -74.0003));
        assertEquals(context.getString(R.string.trial_user_marker_limit, 3), ShadowToast.getTextOfLatestToast());
        assertEquals(3, db.getVideoDao().countByFloor(floorId));
    }

    @Test
    public void aDraggedMarkerKeepsItsNewOffsetAndBackReturnsThe360Flag() {
        FloorPlanMapActivity activity = open();
        activity.googleMap.dragMarker(activity.googleMap.markers.get(0), new LatLng(40.0005, -74.0009));
        Marker door = db.getVideoDao().getById(1);
        assertEquals(10, door.getOffsetXPercent(), 0.5);
        assertEquals(50, door.getOffsetYPercent(), 0.5);

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertTrue(org.robolectric.Shadows.shadowOf(activity).getResultIntent().getBooleanExtra(FloorPlanMapActivity.EXTRA_CONNECTED_TO_360, false));
    }

    /** A 360 photo at the "Door" marker with the camera the phone is joined to; returns the camera's commands. */
    java.util.List<String> take360PhotoAtTheDoor(String model, String ssid) throws Exception {
        return take360PhotoAtTheDoor(standin.camera.ThetaCamera.start(model), ssid);
    }

    java.util.List<String> take360PhotoAtTheDoor(standin.camera.ThetaCamera theta, String ssid) throws Exception {
        try {
            camera.CameraAddress.set(theta.host(), theta.pluginPort());
            joined(ssid);
            FloorPlanMapActivity activity = open();
            activity.googleMap.clickMarker(activity.googleMap.markers.get(0));
            activity.findViewById(R.id.fp_capture).performClick();
            android.view.View accept = activity.findViewById(R.id.fp_accept), busy = activity.findViewById(R.id.fp_progress);
            // Save is shown (and enabled) while the sensor's reading is still awaited: tap it once that wait has ended
            await(() -> accept.getVisibility() == android.view.View.VISIBLE && accept.isEnabled() && busy.getVisibility() == android.view.View.GONE
                    || db.getTimelapseDao().countByMarkerId(1) > 0);
            if (db.getTimelapseDao().countByMarkerId(1) == 0) accept.performClick();
            await(() -> db.getTimelapseDao().countByMarkerId(1) == 1);
            assertTrue(new File(((app.image.dao.Floor) db.getTimelapseDao().getByMarkerId(1).get(0)).getImagePath()).exists());
            return theta.commandNames();
        } finally {
            theta.stop();
        }
    }

    /** The phone's Wi-Fi is on this network. */
    void joined(String ssid) {
        android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        org.robolectric.Shadows.shadowOf(wifi).setSSID(ssid);
        org.robolectric.Shadows.shadowOf(wifi).setSupplicantState(android.net.wifi.SupplicantState.COMPLETED);
        org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    @Test
    public void theCaptureFirstJoinsTheThetasWifiThenTakesThePhoto() throws Exception {
        standin.camera.ThetaCamera theta = standin.camera.ThetaCamera.start("THETA V");
        java.util.List<Throwable> errors = java.util.Collections.synchronizedList(new ArrayList<>());
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            camera.CameraAddress.set(theta.host(), theta.pluginPort());
            joined("\"Site office\"");
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
            android.net.wifi.ScanResult inReach = new android.net.wifi.ScanResult();
            inReach.SSID = "THETAYL12345678";
            org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setScanResults(java.util.Arrays.asList(inReach));
            FloorPlanMapActivity activity = open();
            activity.googleMap.clickMarker(activity.googleMap.markers.get(0));
            activity.findViewById(R.id.fp_capture).performClick();
            org.robolectric.shadows.ShadowConnectivityManager wifi = org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            await(() -> {                                              // the scan finds it, its network is asked for
                context.sendBroadcast(new android.content.Intent(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                        .putExtra(android.net.wifi.WifiManager.EXTRA_RESULTS_UPDATED, true));
                return !wifi.getNetworkCallbacks().isEmpty();
            });
            // the system joins it
            joined("\"THETAYL12345678\"");
            for (android.net.ConnectivityManager.NetworkCallback joining : new ArrayList<>(wifi.getNetworkCallbacks()))
                joining.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1));
            android.widget.ImageView preview = activity.findViewById(R.id.fp_image);   // the live preview's MJPEG frames show
            await(() -> activity.presenter instanceof SensorStreamCaptureActivity && preview.getDrawable() != null);
            assertEquals(32, ((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
            assertTrue(theta.commandNames().toString(), theta.commandNames().toString().contains("_listPlugins"));
            assertTrue(theta.commandNames().contains("camera.getLivePreview"));

            assertTrue(activity.findViewById(R.id.fp_capture).isEnabled());   // the preview's capture button takes the photo
            activity.findViewById(R.id.fp_capture).performClick();
            await(() -> theta.commandNames().contains("camera.takePicture"));
            await(() -> db.getTimelapseDao().countByMarkerId(1) == 1);        // saved for the marker; the replaced preview's timer stayed stopped
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            theta.stop();
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    /** The camera's time-lapse plug-in, after an interval shot frames for the "Door" marker. */
    static api.parsers.CaptureView framesForTheDoor(standin.camera.ThetaCamera theta) throws Exception {
        camera.CameraAddress.set(theta.host(), theta.pluginPort());
        api.parsers.CaptureView plugin = api.parsers.CaptureView.create();
        plugin.refreshStatus().blockingGet();
        plugin.scheduleCapture(entities.VrIntervalParams.builder().timestamp(System.currentTimeMillis() / 1000).start(10).end(600).markerId("Door").build()).blockingGet();
        theta.advanceClock(25);
        return plugin;
    }

    @Test
    public void timeLapseFramesStillOnTheCameraArePulledIntoTheirMarker() throws Exception {
        standin.camera.ThetaCamera theta = standin.camera.ThetaCamera.start("THETA V");
        try {
            api.parsers.CaptureView plugin = framesForTheDoor(theta);
            java.util.List<standin.camera.ThetaCamera.CamFile> frames = theta.files();
            FloorPlanMapActivity activity = open();
            activity.openGallery(FloorPlanMarker.fromTourItem(db.getVideoDao().getById(1), true), plugin, CameraConnectPresenter.ShootMode.TIME_LAPSE);
            await(() -> theta.commandNames().contains("deleteImages"));   // pulled, then deleted from the camera
            assertEquals(frames.size(), db.getTimelapseDao().countByMarkerId(1));
            org.junit.Assert.assertNull(theta.file(frames.get(0).name()));
        } finally {
            theta.stop();
        }
    }

    @Test(timeout = 60000)
    public void aPulledFrameWhoseNameIsAlreadyTakenInTheImagesFolderIsSavedUnderAnotherName() throws Exception {
        standin.camera.ThetaCamera theta = standin.camera.ThetaCamera.start("THETA V");
        try {
            api.parsers.CaptureView plugin = framesForTheDoor(theta);
            java.util.List<standin.camera.ThetaCamera.CamFile> frames = theta.files();
            File images = new File(context.getDir("Server_" + AppState.getInstance().getListing().getServerId(), 0), "Images");
            images.mkdirs();
            File taken = new File(images, "1.JPG");                      // the name of the first new row (local id 1)
            taken.createNewFile();
            FloorPlanMapActivity activity = open();
            activity.openGallery(FloorPlanMarker.fromTourItem(db.getVideoDao().getById(1), true), plugin, CameraConnectPresenter.ShootMode.TIME_LAPSE);
            await(() -> theta.commandNames().contains("deleteImages"));
            java.util.List<?> rows = db.getTimelapseDao().getByMarkerId(1);
            assertEquals(frames.size(), rows.size());
            java.util.Set<String> files = new java.util.HashSet<>();
            for (Object row : rows) files.add(((app.image.dao.Floor) row).getImagePath());
            assertEquals(files.toString(), rows.size(), files.size());
            org.junit.Assert.assertFalse(files.contains(taken.getPath()));
            for (String file : files) assertTrue(file, new File(file).exists());
            assertEquals(0, taken.length());                              // the earlier file is left as it was
        } finally {
            theta.stop();
        }
    }

    @Test
    public void framesThatCannotBeStoredStayOnTheCameraAndThePullEndsWithoutAnError() throws Exception {
        standin.camera.ThetaCamera theta = standin.camera.ThetaCamera.start("THETA V");
        try {
            api.parsers.CaptureView plugin = framesForTheDoor(theta);
            java.util.List<standin.camera.ThetaCamera.CamFile> frames = theta.files();
            File server = context.getDir("Server_" + AppState.getInstance().getListing().getServerId(), 0);
            new File(server, "Images").createNewFile();                  // a file where the frames' folder belongs
            FloorPlanMapActivity activity = open();
            FloorPlanPresenter before = activity.presenter;
            activity.openGallery(FloorPlanMarker.fromTourItem(db.getVideoDao().getById(1), true), plugin, CameraConnectPresenter.ShootMode.TIME_LAPSE);
            await(() -> activity.presenter != before || ShadowToast.getTextOfLatestToast() != null);
            org.junit.Assert.assertNull(ShadowToast.getTextOfLatestToast());     // back to the map, no exception shown
            assertTrue(activity.presenter instanceof IdleMode);
            for (standin.camera.ThetaCamera.CamFile frame : frames) org.junit.Assert.assertNotNull(theta.file(frame.name()));
        } finally {
            theta.stop();
        }
    }

    @Test
    public void a360PhotoTakenWithATheta_V_IsSavedForTheMarker() throws Exception {
        assertTrue(take360PhotoAtTheDoor("THETA V", "\"THETAYL12345678.OSC\"").contains("camera.takePicture"));
    }

    @Test
    public void withTheSensorOnThe360PhotoCarriesItsReadingInTheProfilesUnit() throws Exception {
        app.core.PreferenceStore prefs = new app.core.PreferenceStore(context);
        app.image.dao.UserProfile2 profile = app.image.dao.UserProfile2.load(context);   // the cached profile the screens read
        profile.setTemperatureUnit("fahrenheit");
        prefs.setTemperatureSensorEnabled(true);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT);
        android.bluetooth.BluetoothAdapter bluetooth = ((android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        org.robolectric.Shadows.shadowOf(bluetooth).setEnabled(true);
        byte[] record = {15, (byte) 0xFF, 0x33, 0x01, 23, 100, 0, 10, 0, 5, 0, (byte) 220, 1, (byte) 0xF4, 0, 111, 4, (byte) 0xFF, 0x33, 0x01, 0};
        java.lang.reflect.Method parse = android.bluetooth.le.ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        android.bluetooth.le.ScanResult seen = new android.bluetooth.le.ScanResult(bluetooth.getRemoteDevice("AA:BB:CC:DD:EE:01"),
                (android.bluetooth.le.ScanRecord) parse.invoke(null, record), -60, 0);
        Thread sensor = new Thread(() -> {                             // the disc advertises while a scan runs, until the photo is taken
            while (true) {
                try {
                    for (android.bluetooth.le.ScanCallback scan : new ArrayList<>(org.robolectric.Shadows.shadowOf(bluetooth.getBluetoothLeScanner()).getScanCallbacks()))
                        scan.onScanResult(1, seen);
                    Thread.sleep(50);
                } catch (InterruptedException e) { return; } catch (RuntimeException scanStartingMeanwhile) { }
            }
        });
        sensor.start();
        try {
            take360PhotoAtTheDoor("THETA V", "\"THETAYL12345678.OSC\"");
        } finally {
            sensor.interrupt();
            profile.setTemperatureUnit("celsius");
        }
        app.image.dao.ClimateReading reading = ((app.image.dao.Floor) db.getTimelapseDao().getByMarkerId(1).get(0)).getDetails();
        assertEquals(71.6, reading.getTemperature(), 0.01);                // 22.0 °C
        assertEquals(50.0, reading.getHumidity(), 0.01);
        assertEquals(52.0, reading.getDewPoint(), 0.01);                  // 11.1 °C
    }

    @Test
    public void aTheta_S_TakesItOverOscV1WithASession() throws Exception {
        java.util.List<String> commands = take360PhotoAtTheDoor("THETA S", "\"THETAXS12345678.OSC\"");
        assertTrue(commands.toString(), commands.contains("camera.startSession") && commands.contains("camera.takePicture"));
    }

    /** Taps the marker twice: the second tap opens its options. */
    static org.robolectric.shadows.ShadowAlertDialog options(jg.c_2 map, int marker) {
        map.clickMarker(map.markers.get(marker));
        map.clickMarker(map.markers.get(marker));
        ShadowLooper.idleMainLooper();
        return org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aMarkerIsRenamedAndDeletedThroughItsOptions() {
        FloorPlanMapActivity activity = open();
        jg.c_2 map = activity.googleMap;
        options(map, 0).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        android.app.Dialog edit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) edit.findViewById(R.id.marker_name)).setText("Front door");
        android.widget.GridView icons = edit.findViewById(R.id.gridView);
        icons.performItemClick(null, 0, 0);
        edit.findViewById(R.id.add).performClick();
        assertEquals("Front door", db.getVideoDao().getById(1).getName());
        assertEquals("Front door", map.markers.get(0).title);

        options(map, 0).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        org.junit.Assert.assertNull(db.getVideoDao().getById(1));
        assertEquals(1, map.markers.size());
    }

    @Test
    public void aMarkerPlacedByATapKeepsTheTappedPointsOffsets() throws Exception {
        FloorPlanMapActivity activity = open();
        activity.googleMap.clickMap(new LatLng(40.0008, -74.0002));
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        await(() -> "Marker Added".equals(ShadowToast.getTextOfLatestToast()));
        Marker added = db.getVideoDao().getLast();
        assertEquals(80, added.getOffsetXPercent(), 0.5);
        assertEquals(20, added.getOffsetYPercent(), 0.5);
    }

    @Test
    public void anEditedNoteIsStoredOnTheMarker() {
        app.image.dao.JournalEntry old = new app.image.dao.JournalEntry();
        old.setIcon("floor_marker");
        old.setCount(1);
        old.setNote("Paint the frame");
        db.getSettingsDao().insert(old);
        FloorPlanMapActivity activity = open();
        options(activity.googleMap, 0).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        android.app.Dialog edit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Paint the frame", ((android.widget.EditText) edit.findViewById(R.id.note)).getText().toString());
        ((android.widget.EditText) edit.findViewById(R.id.note)).setText("Replace the lock");
        ((android.widget.GridView) edit.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        edit.findViewById(R.id.add).performClick();
        assertEquals("Replace the lock", db.getSettingsDao().getNoteById(1));
    }

    @Test
    public void markerManagementListsTheFloorsMarkersAndDeletesOne() {
        FloorPlanMapActivity map = open();
        map.findViewById(R.id.fp_markers).performClick();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(map).getNextStartedActivity();
        com.cysatro.vrsitetour.activities.MarkerManagementActivity manage =
                Robolectric.buildActivity(com.cysatro.vrsitetour.activities.MarkerManagementActivity.class, started).setup().get();
        android.widget.ListView list = (android.widget.ListView) manage.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Marker #2", list.getAdapter().getItem(1));

        list.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, db.getVideoDao().countByFloor(floorId));
    }

    @Test
    public void theAccountsImageLimitBlocksA360Photo() {
        AppState.getInstance().setCache(new Cache(10, 3, 0, 10));
        FloorPlanMapActivity activity = open();
        activity.googleMap.clickMarker(activity.googleMap.markers.get(0));
        activity.findViewById(R.id.fp_capture).performClick();
        assertEquals(context.getString(R.string.trial_user_image_limit, 0), ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.fp_accept).getVisibility());
    }

    @Test
    public void aLongPressOnCaptureRecordsA360VideoAtTheSelectedMarker() throws Exception {
        standin.camera.ThetaCamera theta = standin.camera.ThetaCamera.start("THETA V");
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new androidx.work.Configuration.Builder().setExecutor(new androidx.work.testing.SynchronousExecutor()).build());
        long now = System.currentTimeMillis() / 1000;
        for (long s = now; s < now + 120; s++)                                 // the thumbnail's frame, for the name the download gives the video
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(context.getFilesDir() + "/videos/" + s + ".MP4", 1, Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888));
        try {
            camera.CameraAddress.set(theta.host(), theta.pluginPort());
            theta.setCommandSteps(1, 0);
            FloorPlanMapActivity activity = open();
            activity.googleMap.clickMarker(activity.googleMap.markers.get(0));
            activity.findViewById(R.id.fp_capture).performLongClick();
            assertTrue(activity.presenter instanceof Video360CapturePresenter);
            assertTrue(theta.commandNames().contains("camera.startCapture"));
            theta.advanceClock(31);
            await(() -> {                                                       // the countdown, the conversion, download and save
                clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS);
                ShadowLooper.idleMainLooper();
                return activity.presenter instanceof IdleMode;                  // back to the map, the video saved to the marker
            });
            app.image.dao.Floor video = (app.image.dao.Floor) db.getTimelapseDao().getByMarkerId(1).get(0);
            assertEquals(new File(context.getFilesDir(), "videos"), new File(video.getVideoPath()).getParentFile());
            assertTrue(new File(video.getVideoPath()).length() > 0 && new File(video.getImagePath()).exists());   // the video and its thumbnail
            assertEquals(planId, AppState.getInstance().getPageIndex());          // the workers' progress left the open plan alone
            assertEquals("100%", ((android.widget.TextView) activity.findViewById(R.id.fp_hint)).getText().toString());   // and reached the hint
        } finally {
            theta.stop();
            io.reactivex.plugins.RxJavaPlugins.reset();
            io.reactivex.android.plugins.RxAndroidPlugins.reset();
        }
    }

    @Test
    public void theCamerasBatteryLevelIsKeptForTheCameraSettings() throws Exception {
        standin.camera.ThetaCamera theta = standin.camera.ThetaCamera.start("THETA V");
        theta.setBattery(0.42);
        take360PhotoAtTheDoor(theta, "\"THETAYL12345678.OSC\"");
        await(() -> Math.abs(new app.core.PreferenceStore(context).getBatteryLevel() - 0.42) < 1e-6);   // what the camera settings show
    }

    /** The phone is on the site's Wi-Fi; the capture button starts the join, and the scan finds these networks. */
    FloorPlanMapActivity scanFinds(String... ssids) throws Exception {
        joined("\"Site office\"");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        java.util.List<android.net.wifi.ScanResult> inReach = new ArrayList<>();
        for (String ssid : ssids) {
            android.net.wifi.ScanResult network = new android.net.wifi.ScanResult();
            network.SSID = ssid;
            inReach.add(network);
        }
        org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setScanResults(inReach);
        FloorPlanMapActivity activity = open();
        activity.googleMap.clickMarker(activity.googleMap.markers.get(0));
        activity.findViewById(R.id.fp_capture).performClick();
        await(() -> {
            context.sendBroadcast(new android.content.Intent(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                    .putExtra(android.net.wifi.WifiManager.EXTRA_RESULTS_UPDATED, true));
            return activity.getSupportFragmentManager().findFragmentByTag("WifiSelectorDialog") != null;
        });
        return activity;
    }

    /** The networks dialog the scan opened. */
    static android.view.View networksDialog(FloorPlanMapActivity activity) {
        return ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WifiSelectorDialog")).requireView();
    }

    @Test
    public void withSeveralThetasInReachTheUserPicksOneAndThePhoneJoinsIt() throws Exception {
        FloorPlanMapActivity activity = scanFinds("THETAYL11111111", "THETAYL22222222");
        androidx.recyclerview.widget.RecyclerView networks = networksDialog(activity).findViewById(R.id.wifi_recycler_view);
        networks.measure(0, 0);
        networks.layout(0, 0, 1000, 2000);
        assertEquals("THETAYL22222222", ((android.widget.TextView) networks.getChildAt(1).findViewById(R.id.wifi_ssid_tv)).getText().toString());
        networks.getChildAt(1).performClick();
        org.robolectric.shadows.ShadowConnectivityManager wifi = org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        await(() -> !wifi.getNetworkCallbacks().isEmpty());              // its network is asked for
        assertEquals("THETAYL22222222", activity.getPreferences(Context.MODE_PRIVATE).getString("camera_name", null));
    }

    @Test
    public void withNoThetaInReachTheJoinGivesUpAfterItsTimeout() throws Exception {
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            FloorPlanMapActivity activity = scanFinds("Site office");
            assertEquals("No cameras available", ((android.widget.TextView) networksDialog(activity).findViewById(R.id.title_tv)).getText().toString());
            clock.advanceTimeBy(19, java.util.concurrent.TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            assertTrue(activity.presenter instanceof CameraConnectPresenter);
            clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS);
            await(() -> activity.presenter instanceof IdleMode);              // back to the map
            java.util.List<Throwable> reports = com.google.firebase.crashlytics.FirebaseCrashlytics.reports;
            assertEquals("Error process Connect to Camera response", reports.get(reports.size() - 1).getMessage());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    public void aNewMarkersNoteIsSavedToTheDevicesNotesAndTheMarkerIsAdded() throws Exception {
        FloorPlanMapActivity activity = open();
        activity.googleMap.clickMap(new LatLng(40.0005, -74.0005));
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.note)).setText("Check the railing");
        dialog.findViewById(R.id.add).performClick();
        await(() -> "Marker Added".equals(ShadowToast.getTextOfLatestToast()));
        try (android.database.Cursor notes = app.database.SmcDbHelper.create(context).getReadableDatabase()
                .rawQuery("SELECT note FROM server_notes WHERE target_scope = 'floor_marker'", null)) {
            assertTrue(notes.moveToFirst());
            assertEquals("Check the railing", notes.getString(0));
        }
    }

    @Test
    public void theSpotMarkersFlowOfAFloorCardOpensTheFloorsMarkerList() {
        FloorPlanMapActivity map = Robolectric.buildActivity(FloorPlanMapActivity.class, FloorPlanMapActivity.createIntent(context, true)
                .putExtra("go_to_flow_key", "edit_flow").putExtra("spot_markers_key", "spot_markers")).setup().get();
        assertEquals(com.cysatro.vrsitetour.activities.MarkerManagementActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }
}

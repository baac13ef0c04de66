package com.cysatro.vrsitetour.activities.floor_plan_activity;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;


import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.plugin_help_activity.PluginHelpActivity;


import api.parsers.CaptureView;
import app.core.DateUtils;
import camera.CameraAddress;
import entities.IntervalResult;
import entities.PluginState;
import entities.StatusCode;
import entities.VrIntervalParams;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import model.Capture;
import standin.camera.ThetaCamera;

@RunWith(RobolectricTestRunner.class)
public class TimeLapseCaptureTest {
    private ThetaCamera cam;
    private final List<List<Object>> shown = java.util.Collections.synchronizedList(new ArrayList<>());

    @After
    public void tearDown() {
        cam.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private FloorPlanView view() {
        return view(null);
    }

    private FloorPlanView view(Object activity) {
        return (FloorPlanView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{FloorPlanView.class}, (p, m, a) -> {
            if (m.getName().equals("showTitleAndSubtitle") || m.getName().equals("loadEntry")) {
                List<Object> call = new ArrayList<>(Arrays.asList(a));
                call.add(0, m.getName());
                shown.add(call);
            }
            if (m.getName().equals("getDialog")) return activity;
            return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
        });
    }

    @Test
    public void runsAnIntervalAtAMarkerShowsItsStatusAndStopsIt() throws Exception {
        cam = ThetaCamera.start("THETA V");
        CameraAddress.set(cam.host(), cam.pluginPort());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        CaptureView plugin = CaptureView.create();
        assertEquals(PluginState.PLUGIN_STARTED, plugin.refreshStatus().blockingGet());   // found, set and booted
        long start = System.currentTimeMillis() / 1000;
        VrIntervalParams params = VrIntervalParams.builder().timestamp(start).start(10).end(600).markerId("5").build();
        IntervalResult task = (IntervalResult) plugin.scheduleCapture(params).blockingGet();
        assertEquals(StatusCode.SUCCESS, task.getStatus());
        ThetaCamera.Interval interval = cam.intervals().get(0);
        assertEquals(Arrays.asList(10L, 600L, start, "5"),
                Arrays.asList(interval.intervalSec, interval.durationSec, interval.startSec, interval.markerId));
        cam.advanceClock(25);
        ThetaCamera.CamFile frame = cam.files().get(0);

        FloorPlanMarker marker = new FloorPlanMarker.FloorPlanMarkerBuilder().setItemId("5").setTitle("Stair 2").build();
        TimeLapseCaptureActivity capture = new TimeLapseCaptureActivity(marker, Capture.builder().id(frame.name()).build(),
                plugin, new File("none.jpg"), params);
        capture.attach(view());
        capture.finishCaptureFlow();                   // the frame is cleared from the camera, the status shown
        await(() -> shown.size() >= 1);          // the plug-in's replies come back on the network layer's threads
        assertNull(cam.file(frame.name()));
        assertEquals(Arrays.asList("showTitleAndSubtitle", "Stair 2", DateUtils.formatRoundedTime(start, 600)), shown.get(0));

        capture.hideEditor();                          // stop
        await(() -> shown.size() >= 2);
        assertFalse(cam.intervals().get(0).isActive());
        assertEquals("loadEntry", shown.get(shown.size() - 1).get(0));
        assertTrue(cam.commandNames().contains("stopInterval"));
    }

    @Test
    public void theTimeLapseOpensThePluginHelpWhenThePluginIsMissing() throws Exception {
        cam = ThetaCamera.start("THETA V");
        cam.setPluginInstalled(false);
        CameraAddress.set(cam.host(), cam.pluginPort());
        FloorPlanMapActivity activity = timeLapseFromTheMap();     // connects, asks the camera for the plug-in
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PluginHelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The map on a seeded floor, the "Door" marker selected, the phone on the THETA's Wi-Fi it joined before; the Time-lapse button tapped. */
    private FloorPlanMapActivity timeLapseFromTheMap() throws Exception {
        FloorPlanMapActivityTest floor = new FloorPlanMapActivityTest();
        floor.seedAFloorWithTwoMarkers();
        floor.joined("\"THETAYL12345678.OSC\"");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        FloorPlanMapActivity activity = floor.open();
        activity.getPreferences(0).edit().putString("camera_name", "THETAYL12345678.OSC").commit();
        activity.googleMap.clickMarker(activity.googleMap.markers.get(0));
        activity.findViewById(R.id.fp_timelapse).performClick();
        return activity;
    }

    @Test
    public void anIntervalIsScheduledAtAMarkerFromTheMap() throws Exception {
        cam = ThetaCamera.start("THETA V");
        CameraAddress.set(cam.host(), cam.pluginPort());
        FloorPlanMapActivity activity = timeLapseFromTheMap();
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);   // the plug-in is found, set and booted
        android.app.AlertDialog settings = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.view.ViewGroup fields = (android.view.ViewGroup) shadowOf(settings).getView();
        ((android.widget.EditText) fields.getChildAt(0)).setText("10");
        ((android.widget.EditText) fields.getChildAt(1)).setText("600");
        settings.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !cam.intervals().isEmpty() && activity.presenter instanceof PanoramaDownloadPresenter);
        ThetaCamera.Interval interval = cam.intervals().get(0);
        assertEquals(Arrays.asList(10L, 600L), Arrays.asList(interval.intervalSec, interval.durationSec));
        assertTrue(cam.commandNames().toString(), cam.commandNames().containsAll(Arrays.asList("camera._setPlugin", "generateThetaId")));
        assertEquals(interval.thetaId, ((app.image.dao.StoredEntry) com.cysatro.vrsitetour.data_manager.local.Database.getInstance(activity).getNoteDao().getByMarkerId("1").get(0)).getThetaId());
    }

    @Test
    public void aBatchOverTheStorageQuotaIsRefusedAndItsFramesStayOnTheCamera() throws Exception {
        cam = ThetaCamera.start("THETA V");
        CameraAddress.set(cam.host(), cam.pluginPort());
        CaptureView plugin = CaptureView.create();
        plugin.refreshStatus().blockingGet();
        plugin.scheduleCapture(VrIntervalParams.builder().timestamp(System.currentTimeMillis() / 1000).start(10).end(600).markerId("Door").build()).blockingGet();
        cam.advanceClock(25);
        int frames = cam.files().size();
        assertTrue(frames > 0);
        app.image.dao.Marker door = new app.image.dao.Marker();
        door.setName("Door");
        app.floorplan.FloorPlanLoader loader = new app.floorplan.FloorPlanLoader(plugin);
        app.floorplan.FloorPlanInjector.setCacheStore(loader, id -> vm.Single.just(app.catalog.CatalogSnapshot.of(Arrays.asList(door), new java.util.HashMap<>())));
        app.floorplan.FloorPlanInjector.setMarkerSource(loader, () -> vm.Single.just(app.space.StorageSpace.of(9_000_000L, 9_000_000L, 64_000_000L)));
        results.ItemsResult batch = (results.ItemsResult) loader.loadFloorPlan("1").blockingGet();   // under the 10,000,000 headroom
        assertTrue(batch.getItems().isEmpty());
        assertEquals(frames, cam.files().size());
        assertFalse(cam.commandNames().contains("deleteImages"));
    }

    @Test
    public void aReconnectWhileAnIntervalShootsOpensItsStatus() throws Exception {
        cam = ThetaCamera.start("THETA V");
        CameraAddress.set(cam.host(), cam.pluginPort());
        CaptureView plugin = CaptureView.create();
        plugin.refreshStatus().blockingGet();
        plugin.scheduleCapture(VrIntervalParams.builder().timestamp(System.currentTimeMillis() / 1000).start(10).end(600).markerId("Door").build()).blockingGet();
        cam.advanceClock(25);                                      // still shooting for the "Door" marker
        FloorPlanMapActivity activity = timeLapseFromTheMap();     // the plug-in's status says so: the interval's status screen takes the map
        await(() -> activity.presenter instanceof ThetaViewerPresenter && cam.commandNames().contains("getImages"));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.fp_header).getVisibility());
        assertEquals(1, cam.commandNames().stream().filter("startVrInterval"::equals).count());   // no second interval
        ThetaCamera.CamFile newest = cam.files().get(cam.files().size() - 1);
        android.widget.ImageView image = activity.findViewById(R.id.fp_image);       // the interval's newest frame, from its download
        await(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap() != null);
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(android.graphics.BitmapFactory.decodeByteArray(newest.bytes, 0, newest.bytes.length)));
        assertFalse(shown.sameAs(android.graphics.BitmapFactory.decodeByteArray(cam.files().get(0).bytes, 0, cam.files().get(0).bytes.length)));

        activity.findViewById(R.id.fp_stop).performClick();      // the user stops the interval: its frames are pulled, back to the map
        int frames = cam.files().size();
        await(() -> activity.presenter instanceof IdleMode);
        assertFalse(cam.intervals().get(0).isActive());
        assertTrue(cam.commandNames().toString(), cam.commandNames().containsAll(Arrays.asList("stopInterval", "deleteImages")));
        List<?> pulled = activity.database.smcImageDao().getByMarkerId(1);               // the "Door" marker's media: the batch, off the camera
        assertEquals(frames, pulled.size());
        assertTrue(new File(((app.image.dao.Floor) pulled.get(0)).getImagePath()).exists());
        assertTrue(cam.files().isEmpty());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.fp_stop).getVisibility());
    }
}

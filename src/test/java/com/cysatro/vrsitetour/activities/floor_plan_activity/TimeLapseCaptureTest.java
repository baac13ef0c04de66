package com.cysatro.vrsitetour.activities.floor_plan_activity;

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

import androidx.appcompat.app.c_2;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.plugin_help_activity.PluginHelpActivity;

import org.robolectric.Robolectric;

import api.parsers.CaptureView;
import app.capture.DeviceType;
import camera.CameraResult;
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

    /** The plug-in's replies come back on the network layer's threads. */
    private void await(int calls) throws InterruptedException {
        for (int i = 0; i < 600 && shown.size() < calls; i++) {
            Thread.sleep(25);
        }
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
        await(1);
        assertNull(cam.file(frame.name()));
        assertEquals(Arrays.asList("showTitleAndSubtitle", "Stair 2", DateUtils.formatRoundedTime(start, 600)), shown.get(0));

        capture.hideEditor();                          // stop
        await(2);
        assertFalse(cam.intervals().get(0).isActive());
        assertEquals("loadEntry", shown.get(shown.size() - 1).get(0));
        assertTrue(cam.commandNames().contains("stopInterval"));
    }

    @Test
    public void theTimeLapseOpensThePluginHelpWhenThePluginIsMissing() throws Exception {
        cam = ThetaCamera.start("THETA V");
        cam.setPluginInstalled(false);
        CameraAddress.set(cam.host(), cam.pluginPort());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        org.robolectric.android.controller.ActivityController<c_2> screen = Robolectric.buildActivity(c_2.class);
        screen.get().setTheme(R.style.AppTheme);
        c_2 activity = screen.setup().get();
        CameraConnectPresenter connect = new CameraConnectPresenter(null, CameraConnectPresenter.ShootMode.TIME_LAPSE, DeviceType.THETA_V);
        connect.subscriber = a -> vm.Single.just(CameraResult.success(DeviceType.THETA_V));
        connect.attach(view(activity));                // connects, asks the camera for the plug-in
        for (int i = 0; i < 600 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);                          // the camera's reply comes on the network layer's thread
        }
        assertEquals(PluginHelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.cysatro.vrsitetour.activities.floor_plan_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.cysatro.vrsitetour.workmanager.Convert360VideoWorker;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.image.dao.AppState;
import app.image.dao.Floor;
import app.image.dao.Item;
import app.image.dao.Listing;
import app.image.dao.Marker;
import app.image.dao.UserProfile2;
import camera.CameraAddress;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import standin.camera.ThetaCamera;

@RunWith(RobolectricTestRunner.class)
public class Video360CaptureTest {
    private final ThetaCamera cam = startCamera();
    private final TestScheduler clock = new TestScheduler();
    private final List<Object[]> cached = new ArrayList<>();

    private static ThetaCamera startCamera() {
        try {
            return ThetaCamera.start("THETA V");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @After
    public void tearDown() {
        cam.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The map screen as the presenter sees it: its title is the camera model, a quick tap sits at (1, 2). */
    private FloorPlanView view(AppCompatActivity activity) {
        return (FloorPlanView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{FloorPlanView.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "getTitle": return cam.model();
                case "getDialog": return activity;
                case "getMarkerPosition": return new LatLng(1, 2);
                case "toScreenCoords": return new double[]{10, 20};
                case "cacheFiles": cached.add(a); return null;
            }
            Class<?> t = m.getReturnType();
            return t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : null;
        });
    }

    @Test
    public void recordsAVideoAtANewMarkerAndSavesItThroughTheWorkerChain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        CameraAddress.set(cam.host(), cam.pluginPort());
        cam.setCommandSteps(1, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Item floor = new Item();
        floor.setLocalId(3);
        floor.setRemoteId("F3");
        AppState.getInstance().setScope(floor);
        Listing server = new Listing();
        server.setCount(2);
        server.setTitle("S2");
        AppState.getInstance().setListing(server);
        UserProfile2 user = new UserProfile2();
        user.setCreatorId("U7");
        user.setName("Ann");
        UserProfile2.save(user, context);
        long now = System.currentTimeMillis() / 1000;
        for (long s = now; s < now + 120; s++) {   // the thumbnail's frame, for the name the download gives the video
            ShadowMediaMetadataRetriever.addFrame(context.getFilesDir() + "/videos/" + s + ".MP4", 1,
                    Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888));
        }
        org.robolectric.android.controller.ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        screen.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = screen.setup().get();
        File videos = new File(context.getFilesDir(), "videos");
        videos.mkdirs();

        Video360CapturePresenter presenter = new Video360CapturePresenter(null, videos, cam.host());
        presenter.sessionManager = AppState.getInstance();
        presenter.eventSource = new app.stream.StreamPair() {
            public vm.s_2<outcome.Outcome> observe() { return vm.s_2.wrap(io.reactivex.Single.never()); }
            public vm.s_2<outcome.Outcome> getSecondaryStream() { return observe(); }
        };
        presenter.attach(view(activity));
        presenter.reloadItems();                     // the record button: video mode, capture starts
        assertTrue(cam.commandNames().contains("camera.startCapture"));
        cam.advanceClock(31);
        for (int i = 0; i < 60 && cached.isEmpty(); i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS); // the countdown, then the conversion's status polls
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> names = cam.commandNames();
        assertTrue(names.toString(), names.contains("camera.stopCapture") && names.contains("camera._convertVideoFormats"));
        WorkInfo save = WorkManager.getInstance(context).getWorkInfosByTag("save_media").get().get(0);
        assertEquals(WorkInfo.State.SUCCEEDED, save.getState());
        File[] downloaded = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "VRSiteTour").listFiles();
        assertEquals(1, downloaded.length);
        Database db = Database.getInstance(context);
        Marker marker = db.getVideoDao().getLast();
        assertEquals("Marker #1", marker.getName());
        assertEquals("U7", marker.getOwner());
        Floor video = (Floor) db.getTimelapseDao().getByMarkerId(marker.getIndex()).get(0);
        File saved = new File(save.getOutputData().getString("video_path_key"));
        assertEquals(videos, saved.getParentFile());
        assertEquals(downloaded[0].length(), saved.length());
        assertEquals(saved.getAbsolutePath(), video.getVideoPath());
        assertEquals(1, cached.size());               // the marker lists the video with its thumbnail
        assertEquals(saved, cached.get(0)[2]);
        android.app.Notification progress = shadowOf(context.getSystemService(android.app.NotificationManager.class)).getNotification(64997);
        assertEquals("Downloading 360° video: 100%", progress.extras.getString(android.app.Notification.EXTRA_TEXT));
    }

    @Test
    public void aCameraErrorFailsTheConversionAndAThetaXSkipsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraAddress.set(cam.host(), cam.pluginPort());
        Data input = new Data.Builder().putString("camera_address_ip_key", cam.host())
                .putString("file_url_key", "http://" + cam.host() + "/files/100RICOH/R0019999.MP4").putString("device_model_key", "THETA V").build();
        RxWorker convert = TestListenableWorkerBuilder.from(context, Convert360VideoWorker.class).setInputData(input).build();
        assertEquals(ListenableWorker.Result.failure(), convert.createWork().blockingGet());   // no such video on the camera

        RxWorker skip = TestListenableWorkerBuilder.from(context, Convert360VideoWorker.class)
                .setInputData(new Data.Builder().putAll(input).putString("device_model_key", "THETA X").build()).build();
        ListenableWorker.Result passed = skip.createWork().blockingGet();
        assertEquals(input.getString("file_url_key"), ((ListenableWorker.Result.Success) passed).getOutputData().getString("converted_file_url_key"));
        assertEquals(1, java.util.Collections.frequency(cam.commandNames(), "camera._convertVideoFormats"));
    }
}

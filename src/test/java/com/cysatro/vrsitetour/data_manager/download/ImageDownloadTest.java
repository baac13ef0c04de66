package com.cysatro.vrsitetour.data_manager.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiResult;
import app.api.ApiService;
import app.api.ServerSettings;
import app.image.dao.Floor;
import standin.server.AccountServer;

/** Job 2: a server image's file and thumbnail come down into private storage and onto its row. */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloadTest {
    private final AccountServer server = AccountServer.start();
    private final Context context = App.getInstance();

    @After
    public void tearDown() throws Exception {
        server.stop();
        Database.getInstance(context).close(); // the next test starts on an empty database
        java.lang.reflect.Field instance = Database.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ServerSettings.set(null, null, null);
    }

    @Test
    public void theImageFileAndItsThumbnailAreStored() throws Exception {
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        App.getInstance().onCreate(); // the App read the app token before the test could set it
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.0";
        ApiService api = App.getInstance().getComponent().getApiService();
        Map<String, Object> form = new HashMap<>();
        form.put("Username", "ann");
        form.put("Password", "Site#2024a");
        api.post(new ApiService.Request.RequestBuilder().setUrl(server.base() + "/login").setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        JSONObject answer = (JSONObject) ((ApiResult) api.post(ApiService.Request.forUrl(server.base() + "/api/images/71")).blockingGet()).getData();
        JSONObject served = answer.getJSONArray("data").getJSONObject(0).getJSONObject("$Image");
        Floor image = new Floor();
        image.setRemoteID("71");
        image.setThumbnail(served.getString("Name"));
        image.setColor(served.getString("Path"));
        image.setSmallUrl(served.getString("$Image"));
        image.setZoneCount(5);
        Database db = Database.getInstance(context);
        long id = db.smcImageDao().insert(image);

        new ImageDownload(context, api).downloadImageFile(image, id);

        Floor stored = null;
        for (int i = 0; i < 600 && (stored == null || stored.getAddress() == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            stored = db.smcImageDao().getById((int) id);
        }
        assertTrue(stored.getPinId().contains("ServerImages5"));
        assertEquals(served.getLong("Size"), new File(stored.getPinId()).length());
        assertTrue(new File(stored.getAddress()).length() > 0);
        assertEquals(2, server.requests("/files/").size());
    }
}

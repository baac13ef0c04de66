package app.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.apikey.ApiKeyRepositoryFactory;
import app.apikey.ApiKeyRepositoryProvider;
import app.apikey.ApiKeys;
import app.apikey.KeyResult;
import app.network.auth.AuthSession;
import app.network.auth.SharedPrefsTokenStorage;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.AccountServer;

/** The app reaches its server: the directory, the headers and tokens, the mapped errors, an upload. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    private AccountServer server;
    private Context context;
    private AuthSession session;
    private ApiService api;

    @Before
    public void setUp() {
        server = AccountServer.start();
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        context = RuntimeEnvironment.getApplication();
        session = AuthSession.create(SharedPrefsTokenStorage.create(context), ServerSettings.appToken(context));
        api = new ConfiguredApiCall(null, session);
    }

    @After
    public void tearDown() {
        server.stop();
        ServerSettings.set(null, null, null);
    }

    private ApiResult login(String user, String password) {
        Map<String, Object> form = new HashMap<>();
        form.put("Username", user);
        form.put("Password", password);
        return (ApiResult) api.post(new ApiService.Request.RequestBuilder().setUrl(server.base() + "/login")
                .setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
    }

    @Test
    public void endpointDirectoryIsFetchedOnceAndCached() {
        ApiKeys keys = ApiKeyRepositoryProvider.provideApiKeys(
                new ApiKeyRepositoryFactory(ServerSettings.bootstrapUrl(context)), api, NetworkChecker.create(context));
        assertEquals(server.base() + "/login", ((KeyResult) keys.getLoginKey().blockingGet()).getKey());
        assertEquals(server.base() + "/eula", ((KeyResult) keys.getEulaKey().blockingGet()).getKey());
        assertEquals(server.base() + "/mfa/verify", ((KeyResult) keys.getMfaVerifyCodeKey().blockingGet()).getKey());
        assertEquals(1, server.requests("/bootstrap").size());
        // the connectivity check goes to the setting too
        assertTrue((Boolean) NetworkChecker.create(context).checkReachability().blockingGet());
    }

    @Test
    public void requestsCarryTheHeadersAndKeepTheTokens() throws Exception {
        ApiResult login = login("ann", "Site#2024a");
        assertTrue(login.isSuccess());
        JSONObject body = (JSONObject) login.getData();
        // the response's Authorization header is kept; the resource token as the loaders keep it
        assertEquals(body.getString("$AccessToken"), session.getUserAuthToken());
        session.setResourceToken(body.getJSONObject("Public").getString("ResourceToken"));

        assertTrue(((ApiResult) api.post(ApiService.Request.forUrl(server.base() + "/dashboard/")).blockingGet()).isSuccess());
        AccountServer.Received next = server.lastRequest("/dashboard/");
        assertTrue(next.header("User-Agent").startsWith("CC8/3.4.6 - Android "));
        assertEquals("Android", next.header("platform"));
        assertEquals(body.getString("$AccessToken"), next.header("Authorization"));
        assertEquals("standin-app-token", next.header("X-Authorization"));
        assertEquals(body.getJSONObject("Public").getString("ResourceToken"), next.header("resource_token"));
    }

    @Test
    public void unauthorizedAndRateLimitedReachTheCaller() {
        ApiResult refused = login("ann", "wrong");
        assertFalse(refused.isSuccess());
        assertEquals(ErrorType.HTTP_ERROR, refused.getErrorType());
        assertEquals("401", refused.getHttpStatusCode());
        ApiResult limited = refused;
        for (int i = 0; i < 5; i++) limited = login("ann", "wrong");
        assertEquals(ErrorType.HTTP_ERROR, limited.getErrorType());
        assertEquals("429", limited.getHttpStatusCode());
        assertEquals("Too many login attempts. Please try again later.", ((JSONObject) limited.getData()).optString("message"));
    }

    @Test
    public void multipartUploadArrivesWhole() throws Exception {
        login("ann", "Site#2024a");
        byte[] bytes = new byte[300_000];
        new Random(7).nextBytes(bytes);
        File file = File.createTempFile("upload", ".jpg");
        Files.write(file.toPath(), bytes);
        Map<String, Object> form = new HashMap<>();
        form.put("$UPLOAD", "UploadedFile");
        form.put("UploadedFile", file);
        form.put("Name", "north wall");
        ApiResult result = (ApiResult) api.postJsonResponse(new ApiService.Request.RequestBuilder()
                .setUrl(server.base() + "/api/servers/31/images/add").setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        assertTrue(result.isSuccess());
        AccountServer.Part part = server.lastRequest("/images/add").parts.get("UploadedFile");
        assertEquals(file.getName(), part.filename);
        assertArrayEquals(bytes, part.bytes);
        assertEquals("north wall", server.lastRequest("/images/add").field("Name"));
    }
}

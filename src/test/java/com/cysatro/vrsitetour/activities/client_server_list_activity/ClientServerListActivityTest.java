package com.cysatro.vrsitetour.activities.client_server_list_activity;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.ClientFloorList;
import com.cysatro.vrsitetour.activities.ClientFloorListTest;
import com.cysatro.vrsitetour.activities.CreateServer;
import com.cysatro.vrsitetour.activities.MediaGallery;
import com.cysatro.vrsitetour.activities.MenuSettingActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanMapActivity;
import com.cysatro.vrsitetour.activities.login.VrLoginActivity;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.download.ProjectDownloader;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiResult;
import app.api.ApiService;
import app.api.ServerSettings;
import app.image.dao.AppState;
import app.navigation.DeeplinkDestination;
import app.navigation.DeeplinkNavigation;
import app.image.dao.UserProfile2;
import standin.server.AccountServer;

/** The account's servers as tiles, the toolbar filter, and a tap opens the server's floor list. */
@RunWith(RobolectricTestRunner.class)
public class ClientServerListActivityTest {
    private static AccountServer server;

    /** Before the App is made, so that it reads the stand-in's settings. */
    @BeforeClass
    public static void startServer() {
        server = AccountServer.start();
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        ServerSettings.set(null, null, null);
    }

    /** Logs in as the login screen does and stores the account's servers as the login's project fetch does. */
    public static ApiService signIn(AccountServer server, String name, String password) {
        ApiService api = App.getInstance().getComponent().getApiService();
        Map<String, Object> form = new HashMap<>();
        form.put("Username", name);
        form.put("Password", password);
        ApiResult login = (ApiResult) api.post(new ApiService.Request.RequestBuilder().setUrl(server.base() + "/login")
                .setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        UserProfile2 user = new UserProfile2();
        user.setSettings(((JSONObject) login.getData()).optString("$AccessToken"));
        user.setUsername(name);
        user.setRemoteId(((JSONObject) login.getData()).optString("ID"));
        user.setOnline(true);
        user.setTimezone(server.base() + "/dashboard/");
        user.setEcUser("sam".equals(name));
        Database.getInstance(App.getInstance()).getWeatherDao().deleteAll(); // the one user (another class may have left its own)
        Database.getInstance(App.getInstance()).getWeatherDao().insert(user);
        UserProfile2.save(user, App.getInstance());
        AppState.getInstance().setCurrentUser(user);
        if (!user.isEcUser()) new ProjectDownloader(App.getInstance(), api).fetchProjects().blockingGet();
        return api;
    }

    @Test
    public void theAccountsServersShowTheFilterNarrowsThemAndATapOpensTheFloorList() {
        signIn(server, "ann", "Site#2024a");
        ClientServerListActivity activity = Robolectric.buildActivity(ClientServerListActivity.class,
                ClientServerListActivity.createIntent(App.getInstance(), server.base() + "/dashboard/")).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView tiles = activity.findViewById(R.id.recyclerView);
        assertEquals(2, tiles.getAdapter().getItemCount());

        // The filter matches the tiles' titles (the project names): of ann's two projects, only Harbor Tower's server stays.
        ((SearchView) Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.search).getActionView()).setQuery("harbor", true);
        ShadowLooper.idleMainLooper();
        assertEquals(1, tiles.getAdapter().getItemCount());
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 4000);
        tiles.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ClientFloorList.class.getName(), next.getComponent().getClassName());
        assertEquals(server.base() + "/tour/acme/harbor/main?photography", AppState.getInstance().getLastQuery());
    }

    /** A long press on a server's tile opens the sync dialog, whose "Unsynced Items" opens that screen; after that
     *  screen's Sync (it sends the marker Crane), the same tile, the list not left, lists nothing already sent, the photo still
     *  waiting (its file is gone) with the sync's day as its Synced At, and the next Sync asks the open floor's images since then. */
    @Test
    public void aLongPressOnATileOpensTheSyncDialogAndItsUnsyncedItems() throws Exception {
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget(); // its own database, left to none of the other tests
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(App.getInstance(),
                new androidx.work.Configuration.Builder().setExecutor(new androidx.work.testing.SynchronousExecutor()).build());
        signIn(server, "ann", "Site#2024a");
        UserProfile2 user = UserProfile2.load(App.getInstance());
        user.setCreatorId("101");
        UserProfile2.save(user, App.getInstance());
        Database db = Database.getInstance(App.getInstance());
        app.image.dao.Marker crane = new app.image.dao.Marker();
        crane.setName("Crane");
        crane.setFloorRemoteId("41");
        crane.setOwner("101");
        app.image.dao.Floor photo = new app.image.dao.Floor();
        photo.setVenueId("101");
        photo.setScope("floor_marker");
        photo.setTargetLocalId((int) db.smcMarkerDao().insertAndGetId(crane));
        photo.setFloorId("image");
        photo.setThumbnail("missing.jpg");
        photo.setImagePath(new java.io.File(App.getInstance().getCacheDir(), "missing.jpg").getPath());
        db.smcImageDao().insert(photo);
        ClientServerListActivity activity = Robolectric.buildActivity(ClientServerListActivity.class,
                ClientServerListActivity.createIntent(App.getInstance(), server.base() + "/dashboard/")).setup().visible().get();
        ShadowLooper.idleMainLooper();
        app.sync.SyncManagerTest.menuSync(unsyncedItems(activity));
        assertEquals("Crane", server.lastRequest("/markers/add").json().get("Name").getAsString());

        String point = db.getImageDao().findByTitle("31").getImagesUpdatedAt();
        AppState.getInstance().setScope(db.getFloorPlanDao().findByKey("41"));   // Level 1 open, as its map leaves it
        AppState.getInstance().setPageIndex(db.getFloorDao().getByListing(db.getImageDao().findByTitle("31").getId()).get(0).getId());
        com.cysatro.vrsitetour.activities.SyncItemList again = unsyncedItems(activity);
        assertEquals(java.util.List.of("Floor Plans", "Markers", "Images", "Name: missing.jpg", "Notes"), com.cysatro.vrsitetour.activities.SyncItemListTest.shown(again));
        android.widget.ListView list = again.findViewById(R.id.listView);
        TextView syncedAt = list.getAdapter().getView(3, null, new android.widget.FrameLayout(again)).findViewById(R.id.textViewSyncedAt);
        assertEquals("Synced At: " + app.core.DateUtils2.formatEpochDateTime(point), syncedAt.getText().toString());
        app.sync.SyncManagerTest.menuSync(again);
        assertEquals(1, server.requests("/api/floors/41/images/since:" + point).size());
        com.cysatro.vrsitetour.data_manager.local.TestDatabase.forget();
    }

    /** A long press on the (first) tile, then the sync dialog's "Unsynced Items": the screen it opens. */
    private static com.cysatro.vrsitetour.activities.SyncItemList unsyncedItems(ClientServerListActivity activity) {
        RecyclerView tiles = activity.findViewById(R.id.recyclerView);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 4000);
        tiles.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        Intent items = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.cysatro.vrsitetour.activities.SyncItemList.class.getName(), items.getComponent().getClassName());
        return Robolectric.buildActivity(com.cysatro.vrsitetour.activities.SyncItemList.class, items).setup().get();
    }

    /** The menu's Account, 360 Camera, Advanced Features and Help open the settings host with their fragment tags. */
    @Test
    public void theMenuEntriesOpenTheSettingsHostWithTheirTags() {
        signIn(server, "ann", "Site#2024a");
        ClientServerListActivity activity = Robolectric.buildActivity(ClientServerListActivity.class,
                ClientServerListActivity.createIntent(App.getInstance(), server.base() + "/dashboard/")).setup().visible().get();
        RecyclerView menu = activity.findViewById(R.id.hamburger_rv);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 4000);
        String[] tags = {"user_setting_fragment", "camera_settings_fragment", "advanced_features_fragment", "help_fragment"};
        for (int i = 0; i < tags.length; i++) {
            menu.getChildAt(i).performClick();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(MenuSettingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(tags[i], next.getStringExtra("fragment_tag"));
        }
    }

    /** A media-management link to the account server's web address opens the launcher and leads, after login, to that server's floor list and its floor's media. */
    @Test
    public void aMediaManagementDeepLinkLeadsThroughTheServerAndFloorListsToTheMedia() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://" + App.getInstance().getString(R.string.web_host)
                + "/tour/acme/harbor/main/media-management/41")).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo opened = App.getInstance().getPackageManager().resolveActivity(link, 0);
        assertEquals(VrLoginActivity.class.getName(), opened.activityInfo.name);
        VrLoginActivity login = Robolectric.buildActivity(VrLoginActivity.class, link.setClassName(App.getInstance(), opened.activityInfo.name)).setup().get();
        ((EditText) login.findViewById(R.id.editTextUsername)).setText("ann");
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("Site#2024a");
        login.findViewById(R.id.buttonLogin).performClick();
        Intent list = next(login);
        assertEquals(ClientServerListActivity.class.getName(), list.getComponent().getClassName());

        ClientServerListActivity servers = Robolectric.buildActivity(ClientServerListActivity.class, list).setup().get();
        Intent floors = next(servers);
        assertEquals(ClientFloorList.class.getName(), floors.getComponent().getClassName());
        assertEquals(server.base() + "/tour/acme/harbor/main?photography", AppState.getInstance().getLastQuery());

        Intent map = nextFromFloorList(floors);
        assertEquals(FloorPlanMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("media_images", map.getStringExtra("go_to_flow_key"));
        Intent media = next(Robolectric.buildActivity(FloorPlanMapActivity.class, map).setup().get());
        assertEquals(MediaGallery.class.getName(), media.getComponent().getClassName());
    }

    /** The menu's Automatic Update runs the update check; the stand-in answers no update, so the list stays. */
    @Test
    public void theUpdateCheckFindsNoUpdateAndTheListStays() throws Exception {
        signIn(server, "ann", "Site#2024a");
        ClientServerListActivity activity = Robolectric.buildActivity(ClientServerListActivity.class,
                ClientServerListActivity.createIntent(App.getInstance(), server.base() + "/dashboard/")).setup().visible().get();
        openMenu(activity);
        assertTrue(click(activity.getWindow().getDecorView(), "Automatic Update"));
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The add button opens CreateServer; its name and address go to the server, and the new tile shows; a floor plan on it and an add with the server down. */
    @Test
    public void anAddedServerIsSentAndItsTileShows() throws Exception {
        // A server of its own, so that the added server stays out of the other tests.
        AccountServer server = AccountServer.start();
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
        App.getInstance().onCreate();
        signIn(server, "ann", "Site#2024a");
        ClientServerListActivity activity = Robolectric.buildActivity(ClientServerListActivity.class,
                ClientServerListActivity.createIntent(App.getInstance(), server.base() + "/dashboard/")).setup().visible().get();
        activity.findViewById(R.id.buttonAddServer).performClick();
        Intent add = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateServer.class.getName(), add.getComponent().getClassName());
        CreateServer create = Robolectric.buildActivity(CreateServer.class, add).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("North Annex");
        ((EditText) form.getChildAt(1)).setText("12 Quay Road");
        form.getChildAt(2).performClick();
        await(create::isFinishing);
        assertTrue(server.requests().toString(), server.requests().toString().contains("/servers/add"));
        Shadows.shadowOf(activity).receiveResult(add, Shadows.shadowOf(create).getResultCode(), Shadows.shadowOf(create).getResultIntent());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // a floor plan on the new server, which has no $Location: Next finds no site to align against, and AlignActivity closes
        RecyclerView tiles = activity.findViewById(R.id.recyclerView);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 4000);
        // the new server has no image, so its tile paints no colour; its white texts still stand out from what is behind them
        View tile = null;
        for (int i = 0; i < tiles.getChildCount(); i++) if (com.cysatro.vrsitetour.testing.TestSupport.texts(tiles.getChildAt(i)).contains("northannex")) tile = tiles.getChildAt(i);
        for (int id : new int[] {R.id.title, R.id.subtitle}) {
            TextView text = tile.findViewById(id);
            int behind = android.graphics.Color.WHITE;   // the list's background, unless a view in the tile paints one
            for (View v = text; v != tiles; v = (View) v.getParent()) if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable) { behind = androidx.core.graphics.ColorUtils.compositeColors(((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor(), behind); break; }
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(text.getCurrentTextColor(), behind) >= 4.5);
        }
        click(tiles, "northannex");
        ClientFloorList floors = Robolectric.buildActivity(ClientFloorList.class, next(activity)).setup().get();
        await(() -> floors.findViewById(R.id.progress).getVisibility() == View.GONE);
        floors.findViewById(R.id.buttonAddFloor).performClick();
        assertTrue(ClientFloorListTest.createAndAlign(Shadows.shadowOf(floors).getNextStartedActivity(), "Roof").isFinishing());
        // with the server down, Save says so and stays
        server.stop();
        create = Robolectric.buildActivity(CreateServer.class, add).setup().get();
        form = (ViewGroup) ((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("South Annex");
        form.getChildAt(2).performClick();
        await(() -> "The server was not added".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertFalse(create.isFinishing());
        Database.getInstance(App.getInstance()).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM servers WHERE serverName = ?", new Object[]{"North Annex"});
        ServerSettings.set(ClientServerListActivityTest.server.url(), ClientServerListActivityTest.server.appToken(), ClientServerListActivityTest.server.base() + "/privacy");
    }

    private static Intent next(android.app.Activity activity) throws InterruptedException {
        await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** What the floor list that the intent opens starts next; the list is closed then, so its floor observer ends with the test. */
    private static Intent nextFromFloorList(Intent floors) throws InterruptedException {
        org.robolectric.android.controller.ActivityController<ClientFloorList> floorList = Robolectric.buildActivity(ClientFloorList.class, floors).setup();
        Intent next = next(floorList.get());
        floorList.pause().stop().destroy();
        return next;
    }

    /** Logout in the menu ends the session on the server, clears the local user and opens the login screen. */
    @Test
    public void logoutEndsTheSessionClearsTheUserAndOpensTheLogin() throws Exception {
        signIn(server, "ann", "Site#2024a");
        ClientServerListActivity activity = Robolectric.buildActivity(ClientServerListActivity.class,
                ClientServerListActivity.createIntent(App.getInstance(), server.base() + "/dashboard/")).setup().visible().get();
        openMenu(activity);
        click(activity.getWindow().getDecorView(), "Logout");
        Intent next = next(activity);
        assertEquals(VrLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().toString(), server.requests().toString().contains("/logout/"));
        assertNull(Database.getInstance(App.getInstance()).getWeatherDao().getCurrentUser());
    }

    /** The toolbar's navigation button opens the settings panel (it starts closed). */
    private static void openMenu(ClientServerListActivity activity) {
        androidx.appcompat.widget.Toolbar bar = activity.findViewById(R.id.toolbarDashBoard);
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v.performClick()) return true;
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** A site-plan deep link (server key and navigation) given to the launcher leads, after login, through the server's floor list to the floor's map. */
    @Test
    public void aSitePlanDeepLinkLeadsThroughTheServerAndFloorListsToTheMap() throws Exception {
        DeeplinkNavigation link = new DeeplinkNavigation(DeeplinkDestination.FLOOR_PLAN_MAP, "acme", "main", "harbor", "52"); // Level 2's plan
        VrLoginActivity login = Robolectric.buildActivity(VrLoginActivity.class, new Intent(App.getInstance(), VrLoginActivity.class)
                .putExtra("deeplink_server_key", "31").putExtra("deeplink_navigation_key", link)).setup()
                .pause().resume().get(); // another screen (the location prompt's, MFA's) came and went: one tap still logs in, with the link
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.editTextUsername)).setText("ann");
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("Site#2024a");
        login.findViewById(R.id.buttonLogin).performClick();
        Intent list = next(login);
        assertEquals("31", list.getStringExtra("deeplink_server_key"));
        Intent floors = next(Robolectric.buildActivity(ClientServerListActivity.class, list).setup().get());
        assertEquals(ClientFloorList.class.getName(), floors.getComponent().getClassName());
        assertEquals(server.base() + "/tour/acme/harbor/main?photography", AppState.getInstance().getLastQuery());
        Intent map = nextFromFloorList(floors);
        assertEquals(FloorPlanMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Level 2", Database.getInstance(App.getInstance()).getFloorDao().getById(AppState.getInstance().getPageIndex()).getMood());
    }
}

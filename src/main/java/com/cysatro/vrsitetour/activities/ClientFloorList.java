/*
 * Activity that lists the floor plans of the listing held in the shared AppState session, with a
 * settings side panel, a search box, a delete confirmation strip and an add-floor button. On
 * resume it either shows the locally stored floors (when offline) or starts heartbeat polling plus
 * a TourSyncer floor download. The download result goes to onFloorsFetched, which uploads locally
 * created plans without a server id or else sets up an adapter that observes the floor DAO. Floor
 * taps go through openFloor, which writes the selection into the session, may download the floor
 * first, then starts FloorPlanMapActivity with request code 5001. Reactive work is held in
 * subscription bags that are cleared in onPause and disposed in onDestroy, and logout validates
 * the session, posts a user update, empties a DAO table and restarts at the login screen.
 */
package com.cysatro.vrsitetour.activities;

import android.animation.LayoutTransition;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SettingsAdapter;
import app.adapters.ItemChangeListener;
import app.api.ApiResult;
import app.api.ApiService;
import app.api.NetworkChecker;
import app.core.AnalyticsUtils;
import app.core.AnimationUtils;
import app.core.PreferenceStore;
import core.SnackbarHelper;
import app.core.UpdateCheckListener;
import core.UpdateHelper;
import app.decor.GridSpacingDecoration;
import app.image.dao.AppState;
import app.image.dao.Item;
import app.image.dao.Listing;
import app.image.dao.Settings;
import model.SyncSettings;
import app.media.FloorListClickListener;
import app.media.FloorPlanAdapter;
import app.media.MediaObjectListener;
import app.navigation.DeeplinkDestination;
import app.navigation.DeeplinkNavigation;
import app.navigation.DeeplinkUtils;
import app.sync2.PlanUploader;
import account.ProfileUpdater;
import account.SettingsItem;
import qh.AppUpdateInfo;
import qh.AppUpdateManager;
import appupdate.AppUpdateManagerFactory;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.client_server_list_activity.ClientServerListActivity;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanMapActivity;
import com.cysatro.vrsitetour.activities.login.VrLoginActivity;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.download.DownloadManager;
import com.cysatro.vrsitetour.data_manager.download.TourSyncer;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import com.cysatro.vrsitetour.application.App;

import floor.download.FloorDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import disposable.SubscriptionBag;

import reactive.Stream;
import reactive.Task;
import reactive.TaskSource;

import schedulers.WorkSchedulers;

import mainthread.MainSchedulers;

import tasks.TaskGroup;

import async.Actions;
import common.Result;
import async.SchedulerProvider;

import base.BaseActivity;

import session.SessionResult;

/**
 * Implements several listener interfaces so the floor adapter, settings adapter, download manager,
 * update helper and preference store can all call back into this one activity.
 */
public class ClientFloorList extends BaseActivity<FloorSelectionPresenter, FloorSelectionPresenter> implements
        FloorDownloader.FloorListener,
        View.OnClickListener,
        DownloadManager.StatusListener,
        MediaObjectListener,
        ItemChangeListener,
        UpdateCheckListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created in onCreate before initFloorViews, because the settings adapter and UpdateHelper
     * both receive this instance.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Registered as a preference listener in onCreate and unregistered in onDestroy; its
     * isUpdateAppKey flag backs the Automatic Update toggle and refreshLocationUi.
     */
    private PreferenceStore permissionHelper;

    /**
     * Static, so it outlives any one activity instance; onFloorsLoaded replaces it on each DAO
     * emission and the search listener and row menu loop read it.
     */
    public static List floorList = new ArrayList();
    /**
     * Only cancelled in onDestroy; nothing else in this class adds to it.
     */
    private final TaskGroup disposables = new TaskGroup();
    /**
     * Request code passed with the CreateFloorPlan launch in onAddFloorClicked.
     */
    public int addFloorRequestCode = 200;
    private ActionBar actionBar;
    private TextView titleView;
    private RecyclerView menuRecycler;
    private RecyclerView floorRecycler;
    private FloatingActionButton addFloorButton;
    private LinearLayout menuContainer;
    private FrameLayout deleteContainer;
    private Snackbar offlineSnackbar;
    private Menu optionsMenu;
    /**
     * Deep link parsed from the launch intent in onCreate; onFloorsLoaded consumes it and sets it
     * to null once handled so later DAO emissions do not act on it again.
     */
    private DeeplinkNavigation pendingRequest;
    private FloorPlanAdapter floorAdapter;
    private ProgressBar progressBar;
    /**
     * Guards openFloor against a second tap while a floor is being opened; volatile because
     * downloadFloor's callback, which leads to the launch methods, runs off the main thread.
     */
    private volatile boolean isOpeningFloor = false;
    /**
     * Static and recreated on every onResume; onHeartbeatResult passes it the heartbeat timestamp
     * on a successful poll.
     */
    private static DownloadManager floorSyncManager;
    /**
     * Holds downloads, uploads, deletes and heartbeat polls; onPause clears it and onDestroy
     * disposes it, so this work is tied to the screen being in front.
     */
    private final SubscriptionBag subscriptions = new SubscriptionBag();
    /**
     * Restored from saved state and from the result of request 5001, then handed to
     * FloorPlanMapActivity.createIntent on each launch.
     */
    public boolean connectedTo360 = false;
    private FrameLayout rootLayout;
    private AppState session;
    /**
     * Kept apart from subscriptions so that the clear in onPause does not cancel the logout chain
     * while it is running.
     */
    private final SubscriptionBag updateSubscriptions = new SubscriptionBag();
    /**
     * Carries the locationGranted flag from the launch intent to the advanced features settings
     * screen.
     */
    private final Bundle settingsArgs = new Bundle();

    /**
     * Points at the most recent heartbeat poll; the same disposable is also added to
     * subscriptions, and onDestroy disposes it directly as well.
     */
    private Disposable heartbeatSubscription;
    /**
     * Gate for the search listeners; written only by setSearchEnabled, so it is false while a
     * download is running and true once a list is shown.
     */
    private boolean floorsLoaded = false;

    private Button okButton;
    private Database database;

    /**
     * Doubles as the loading spinner for logout and for the simple_floor_plans preference change.
     */
    private ProgressBar logoutProgress;

    public static void logHeartbeatFailure() {
        Log.e("HEARTBEAT", "FAIL");
    }

    /**
     * Builds a fresh DownloadManager and runs one heartbeat check on the io scheduler;
     * processHeartbeat then logs a failure or stores the timestamp and asks that manager to sync.
     */
    public static Disposable createSyncSubscription(Context context) {
        ApiService api = App.getInstance().getAppComponent().getApiService();
        DownloadManager manager = new DownloadManager(context, api);

        return new HeartbeatClient(api)
                .checkHeartbeat(context)
                .subscribeOn(WorkSchedulers.io())
                .doOnError(ClientFloorList::ignoreTimeoutError)
                .subscribe(result -> processHeartbeat(manager, result));
    }

    /**
     * Stores the heartbeat value as a string in AppState and passes the same string to the
     * manager, e.g. delta 1500 becomes "1500" in both places.
     */
    public static void logHeartbeat(long delta, DownloadManager manager) {
        AppState.getInstance().setHeartbeat("" + delta);
        AppState.getInstance().setHeartbeat("" + delta);
        manager.sync(Long.toString(delta));
    }

    /**
     * Clearing the animation before hiding stops a running slide-in from leaving the strip drawn
     * after it is set GONE.
     */
    private void hideDeleteContainer() {
        deleteContainer.clearAnimation();
        deleteContainer.setVisibility(View.GONE);
    }

    /**
     * Calls onPrepareOptionsMenu directly to reapply the search view styling; does nothing until
     * onCreateOptionsMenu has stored the menu.
     */
    private void refreshOptionsMenu() {
        if (optionsMenu != null) {
            onPrepareOptionsMenu(optionsMenu);
        }
    }

    /**
     * Must run after setContentView and after appUpdateManager and permissionHelper are set, since
     * both go into the SettingsAdapter built here.
     */
    private void initFloorViews() {
        Toolbar toolbar = findViewById(R.id.toolbarDashBoard);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        rootLayout = findViewById(R.id.frameLayout2);

        titleView = findViewById(R.id.tb_tv);
        if (actionBar != null) {
            actionBar.setTitle("");
            titleView.setText("Floor Plans");
            actionBar.setHomeAsUpIndicator(R.drawable.baseline_menu_36);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        deleteContainer = findViewById(R.id.container_delete);

        okButton = findViewById(R.id.ok);
        Button cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this::onDeleteCancel);

        floorRecycler = findViewById(R.id.listView);
        menuRecycler = findViewById(R.id.hamburger_rv);
        menuContainer = findViewById(R.id.hamburger_container);
        addFloorButton = findViewById(R.id.buttonAddFloor);

        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE);

        floorRecycler.setHasFixedSize(true);
        floorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Decorations are added only when the recycler has none, so repeated calls do not stack
        // the spacing.
        GridSpacingDecoration spacing = new GridSpacingDecoration(10, false);
        if (floorRecycler.getItemDecorationCount() == 0) {
            floorRecycler.addItemDecoration(spacing);
            floorRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect top, View view, RecyclerView parent, RecyclerView.State state) {
                    // Only the first row gets the extra 20 pixel top offset, giving a gap under
                    // the toolbar.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        top.top = 20;
                    }
                }
            });
        }

        menuRecycler.setHasFixedSize(true);
        menuRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        menuRecycler.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // A fling with positive vertical velocity closes the settings panel and restores
                // the title; returning true consumes the fling so the panel list does not also
                // scroll.
                if (velocityY > 0) {
                    titleView.setText("Floor Plans");
                    AnimationUtils.Companion.collapse(menuContainer, false);
                    updateFabVisibility();
                    return true;
                }
                return false;
            }
        });

        // The adapter gets the six items from createSettingsItems plus the preference store and
        // update manager for the Automatic Update row.
        SettingsAdapter menuAdapter = new SettingsAdapter(
                createSettingsItems(),
                this,
                permissionHelper,
                appUpdateManager
        );
        menuRecycler.setAdapter(menuAdapter);

        // The navigation icon toggles the settings panel rather than going up.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * The preference store flag decides whether UpdateHelper starts or stops its update check for
     * this activity.
     */
    private void refreshLocationUi() {
        if (isLocationEnabled()) {
            UpdateHelper.Companion.checkForUpdate(appUpdateManager, this);
        } else {
            UpdateHelper.Companion.stopUpdateCheck(appUpdateManager, this);
        }
    }

    /**
     * Deletes the local row only when the server delete succeeded; otherwise it emits the string
     * "Error" as a normal value, which reaches onFloorDeleted rather than the error handler.
     */
    private vm.s_2<?> deleteFloorResult(Settings floor, ApiResult result) {
        return result.isSuccess()
                ? database.getFloorDao().delete(floor)
                : Task.just("Error");
    }

    /**
     * Uploads each pending plan through flatMap, so onFloorUploaded runs once per result; with
     * three pending plans, up to three successes each start a full floor download.
     */
    private void uploadFloorPlans(List<Settings> floorPlans) {
        ApiService api = App.getInstance().getAppComponent().getApiService();
        PlanUploader uploader = new PlanUploader(this, api);

        subscriptions.add(
                Stream.fromIterable(floorPlans)
                        .flatMap(plan -> uploader.uploadPlan((Settings) plan))
                        .doOnError(ClientFloorList::logFloorError)
                        .observeOn(MainSchedulers.mainThread())
                        .subscribeOn(WorkSchedulers.computation())
                        .subscribe(res -> {
                            onFloorUploaded((Result) res);
                        }, ClientFloorList::logFloorCreateError)
        );
    }

    private static void ignoreUploadError(Throwable err) {
    }

    // Returns true when the floor still has to be downloaded before it can be opened.
    private boolean handleOfflineFloor(Settings floor) {
        // A floor is queued for download only when sync is enabled and the floor needs an update
        // or lacks either its image path or its image URL.
        boolean shouldQueue =
                SyncSettings.getInstance(this).isSyncEnabled() &&
                        (floor.needsUpdate() || floor.getImagePath() == null || floor.getImageUrl() == null);

        if (shouldQueue) {
            boolean online = NetworkChecker.getInstance(this).isConnected();

            // Offline floors fall through to false, so openFloor tries the local image instead of
            // downloading.
            if (online) {
                dismissSnackbar();
                return true;
            }
        }

        return false;
    }

    private void onFloorDeleted(Object res) {
        Toast.makeText(getApplicationContext(), "Floor Deleted", Toast.LENGTH_SHORT).show();
    }

    private void onFloorDeleteError(Throwable err) {
        Toast.makeText(getApplicationContext(), "Floor Deleted", Toast.LENGTH_SHORT).show();
    }

    private static void onDeleteComplete(Void v) {
    }

    private static void ignoreDeleteError(Throwable err) {
    }

    private void onDeleteConfirmed(Settings floor, View v) {
        deleteFloor(floor);
    }

    private static void ignoreFloorsError(Throwable err) {
    }

    /**
     * Runs on the main thread after a floor download; success shows the list, failure first looks
     * for plans created locally that have no server id yet.
     */
    private void onFloorsFetched(Result res) {
        if (res.isSuccess()) {
            System.out.println("JSMITH: Floors Downloaded");
            setupFloorAdapter();
            setSearchEnabled(true);
        } else {
            List floorPlans = database.getFloorDao().getAll();
            List pending = new ArrayList();

            for (Settings plan : (List<Settings>) floorPlans) {
                if (plan.getServerId() == null) {
                    pending.add(plan);
                }
            }

            // If any local plans are pending they are uploaded and the list is set up later by
            // onFloorUploaded; otherwise the local list is shown and onDownloadFailed runs.
            if (pending.size() > 0) {
                uploadFloorPlans(pending);
            } else {
                setupFloorAdapter();
                setSearchEnabled(true);
                onDownloadFailed();
            }
        }

        // Runs on both branches, so every fetch result starts another heartbeat poll.
        loadFloors();
    }

    private static void ignoreDownloadError(Throwable err) {
    }

    /**
     * Runs on the computation thread that downloadFloor subscribes on; the launch methods post
     * their work to the UI thread for this reason.
     */
    private void prepareFloorDownload(TourSyncer syncer, Settings floor, Intent intent, String destination, String flowKey) {
        syncer.markDownloaded(floor);
        if (intent == null) {
            launchFloorMapFlow(session.getListing(), session.getScope(), destination);
        } else {
            launchFloorMapIntent(session.getListing(), session.getScope(), intent);
        }
    }

    /**
     * Each settings row opens a screen in MenuSettingActivity by fragment key;
     * launchSettingsFragment refuses the account screen while offline.
     */
    private void openAccountSettings() {
        launchSettingsFragment("user_setting_fragment");
    }

    private void openCameraSettings() {
        launchSettingsFragment("camera_settings_fragment");
    }

    private void openAdvancedFeatures() {
        openSettingsFragment("advanced_features_fragment", settingsArgs);
    }

    private void openHelp() {
        launchSettingsFragment("help_fragment");
    }

    private void checkForUpdate() {
        UpdateHelper.Companion.checkForUpdate(appUpdateManager, this);
    }

    private void onDeleteCancel(View v) {
        hideDeleteContainer();
        updateFabVisibility();
    }

    private void onNavigationClick(View v) {
        toggleSettingsPanel(actionBar);
    }

    /**
     * Observer for the floor DAO; it sets the add button, publishes the list to the adapter and
     * then acts on any pending deep link.
     */
    private void onFloorsLoaded(List<Settings> floors) {
        if (AppState.getInstance().getPlan() != null) {
            int limit = AppState.getInstance().getPlan().getMaxFloors();
            String orgId = AppState.getInstance().getListing().getDescription();
            // The add button is hidden when the listing description is null, the text "null" or
            // empty, or when the plan limit is reached, e.g. limit 5 with 5 floors hides it.
            if (orgId == null || orgId.equalsIgnoreCase("null") || orgId.isEmpty() || floors.size() >= limit) {
                addFloorButton.hide();
            } else {
                // show is called only from GONE so a button that is already visible is not
                // animated again.
                if (addFloorButton.getVisibility() == View.GONE) {
                    addFloorButton.show();
                }
            }
        }

        // Replaces the static list with the DAO list, which the search filter and row menu logic
        // then read.
        floorList = floors;
        floorAdapter.setFloorPlans(floors);

        floorRecycler.setVisibility(View.VISIBLE);
        logoutProgress.setVisibility(View.GONE);

        // Open the floor a deep link points to, once the list has loaded.
        if (DeeplinkUtils.Companion.isNavigableDestination(pendingRequest)) {
            for (Settings f : (List<Settings>) floorList) {
                if (f.getServerId() != null && f.getServerId().equals(pendingRequest.getId())) {
                    // A floor plan map link opens the floor the same way as onItemEdit, then
                    // clears the request.
                    if (pendingRequest.getDestination().equals(DeeplinkDestination.FLOOR_PLAN_MAP)) {
                        onItemEdit(f);
                        pendingRequest = null;
                        return;
                    } else if (pendingRequest.getDestination().equals(DeeplinkDestination.MEDIA_MANAGEMENT)) {
                        // As in the branch below, this lookup result is null-checked before use.
                        Item fp = database.getFloorPlanDao().findByKey(pendingRequest.getId());
                        // When the matched floor is also the media management target, the request
                        // is cleared without opening anything.
                        if (fp != null && fp.getLocalId() == f.getId()) {
                            pendingRequest = null;
                        }
                    }
                    // Returns after the first floor with a matching server id, whatever its
                    // destination, so later floors are not checked.
                    return;
                } else if (pendingRequest.getDestination().equals(DeeplinkDestination.MEDIA_MANAGEMENT)) {
                    Item fp = database.getFloorPlanDao().findByKey(pendingRequest.getId());
                    if (fp != null) {
                        if (fp.getLocalId() == f.getId()) {
                            onItemDelete(f);
                            pendingRequest = null;
                            return;
                        }
                    }
                }
            }
        }
    }

    private static void ignoreConnectionError(Throwable err) {
    }

    /**
     * Only a valid session moves on to the user update; an invalid one clears the loading state
     * and the user stays on this screen.
     */
    private void handleAppUpdate(SessionResult result) {
        if (result.isValid()) {
            String payload = result.getAccount();
            submitUserUpdate(payload);
        } else {
            setLoading(false);
        }
    }

    /**
     * Blocks touches with setLoading before validating the session on the io scheduler; an error
     * in that call only clears the loading state.
     */
    private void logout() {
        setLoading(true);

        Disposable sub = App.getInstance()
                .getComponent()
                .getSessionManager()
                .validateSession()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnError(ClientFloorList::ignoreConnectionError)
                .subscribe(this::handleAppUpdate, Actions.onError(() -> hideLoading()));

        // Stored in updateSubscriptions so leaving the screen in onPause does not stop the logout.
        updateSubscriptions.add(sub);
    }

    private void hideLoading() {
        setLoading(false);
    }

    private static void ignoreServerError(Throwable err) {
    }

    /**
     * Both the success and the failure of the user update end in logoutAndRestart; only success
     * first clears the stored heartbeat.
     */
    private void onLogoutSuccess() {
        AppState.getInstance().setHeartbeat(null);
        setLoading(false);
        logoutAndRestart();
    }

    private void onLogoutFailure() {
        setLoading(false);
        logoutAndRestart();
    }

    /**
     * Opening search hides the title and closes the settings panel; the add button is re-evaluated
     * only if it was fully gone.
     */
    private void onSearchOpened(View v) {
        titleView.setVisibility(View.GONE);

        if (menuContainer != null) {
            if (menuContainer.getVisibility() == View.VISIBLE) {
                AnimationUtils.Companion.collapse(menuContainer, false);
            }
        }

        if (addFloorButton.getVisibility() == View.GONE) {
            updateFabVisibility();
        }
    }

    /**
     * Returning false lets the SearchView run its default close handling of clearing the text and
     * collapsing.
     */
    private boolean onSearchClosed() {
        titleView.setVisibility(View.VISIBLE);

        if (actionBar != null) {
            titleView.setText("Floor Plans");
        }

        return false;
    }

    /**
     * Disabled before launching CreateFloorPlan so a second tap cannot start it twice; onResume
     * enables it again.
     */
    private void onAddFloorClicked(View v) {
        addFloorButton.setEnabled(false);
        Intent intent = new Intent(this, CreateFloorPlan.class);
        startActivityForResult(intent, addFloorRequestCode);
    }

    private static void ignoreCreateError(Throwable err) {
    }

    /**
     * A failed poll triggers a one-shot check with a new DownloadManager; a successful poll passes
     * its timestamp to the manager set up in onResume.
     */
    private void onHeartbeatResult(HeartbeatClient.HeartbeatResult result) {
        if (!result.isSuccess()) {
            logHeartbeatFailure();
            createSyncSubscription(this);
        } else {
            logHeartbeat(result.getTimestamp(), floorSyncManager);
        }
    }

    private static void ignoreTimeoutError(Throwable err) {
    }

    /**
     * Static so createSyncSubscription can use it without an activity instance.
     */
    private static void processHeartbeat(DownloadManager manager, HeartbeatClient.HeartbeatResult result) {
        if (!result.isSuccess()) {
            logHeartbeatFailure();
        } else {
            logHeartbeat(result.getTimestamp(), manager);
        }
    }

    private static void logFloorError(Throwable err) {
        Log.e("err", "err");
    }

    /**
     * Counts as stable only when connected and not on low bandwidth; onUpdateAvailable uses this
     * to decide whether to start the update flow.
     */
    private boolean isConnectedStable() {
        NetworkChecker checker = NetworkChecker.getInstance(getApplicationContext());

        return checker.isConnected() && !checker.isLowBandwidth();
    }

    /**
     * A successful upload re-downloads the whole floor list so the uploaded plan comes back with
     * server data; a failure shows the local list and a toast.
     */
    private void onFloorUploaded(Result result) {
        if (result.isSuccess()) {
            startFloorDownload();
        } else {
            setupFloorAdapter();
            setSearchEnabled(true);
            Toast.makeText(this, "Failed to upload floorplan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the preference store's isUpdateAppKey flag; it is also the checked state of the
     * Automatic Update row.
     */
    private boolean isLocationEnabled() {
        return permissionHelper.isUpdateAppKey();
    }

    private static void logFloorCreateError(Throwable err) {
        Log.e("err", "error creating floorplan");
    }

    /**
     * Reloads the session from the singleton when the listing is missing; the activity finishes
     * only if the singleton itself is null, so a reloaded session with a null listing still
     * returns true.
     */
    private boolean ensureFloorPlanState() {
        if (session == null || session.getListing() == null) {
            session = AppState.getInstance();

            if (session == null) {
                showLoadFailed();
                finish();
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a new adapter over the current static list each call, then lets the DAO observer fill
     * in the floors for the current listing.
     */
    private void setupFloorAdapter() {
        floorAdapter = new FloorPlanAdapter(floorList, this);
        floorRecycler.setAdapter(floorAdapter);

        int listingId = AppState.getInstance().getListing().getId();
        // Observed with this activity as lifecycle owner, so onFloorsLoaded runs on the main
        // thread whenever the stored floors of this listing change.
        database.getFloorDao()
                .observeFloors(listingId)
                .observe(this, this::onFloorsLoaded);

        // Evaluates the add button right after the list is set up.
        onFinished(true);
    }

    @Override
    protected FloorSelectionPresenter createPresenter() {
        return new FloorSelectionPresenter();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ClientFloorList.class);
    }

    /**
     * Floors with a server id are deleted on the server first and locally only after success;
     * local-only floors are removed from the DAO directly.
     */
    private void deleteFloor(Settings floor) {
        ApiService api = App.getInstance().getAppComponent().getApiService();

        if (floor.getServerId() != null) {
            String org = session.getListing().getBaseUrl();
            // The delete path has its placeholder replaced by the server id, e.g. path
            // "floors/%1%" with id "42" gives base URL plus "floors/42".
            String uid = session.getConfig().getDeleteFloorPath().replace("%1%", floor.getServerId());
            String endpoint = org + uid;

            Map headers = new HashMap();
            // Sent as epoch seconds: 12345678 milliseconds becomes "12345".
            headers.put("DeletedAt", String.valueOf(System.currentTimeMillis() / 1000));

            ApiService.ResponseData payload = ApiService.ResponseData.fromHeaders(headers);
            ApiService.Request req = new ApiService.Request.RequestBuilder()
                    .setUrl(endpoint)
                    .setData(payload)
                    .build();

            subscriptions.add(
                    ((vm.s_2<ApiResult>) api.delete(req))
                            .flatMap(res -> deleteFloorResult(floor, res))
                            .doOnError(ClientFloorList::ignoreUploadError)
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(SchedulerProvider.ui())
                            .subscribe(this::onFloorDeleted, this::onFloorDeleteError)
            );
        } else {
            subscriptions.add(
                    database.getFloorDao()
                            .delete(floor)
                            .subscribeOn(SchedulerProvider.computation())
                            .observeOn(SchedulerProvider.ui())
                            .subscribe(ClientFloorList::onDeleteComplete, ClientFloorList::ignoreDeleteError)
            );
        }

        // The list and UI are updated at once without waiting for the delete result, then a full
        // download refreshes the list from the server.
        floorList.remove(floor);
        floorAdapter.notifyDataSetChanged();
        hideDeleteContainer();
        updateFabVisibility();
        startFloorDownload();
    }

    /**
     * Records the loaded state before touching the menu, so the search gate is correct even before
     * the menu exists.
     */
    private void setSearchEnabled(boolean enabled) {
        // When the menu exists, the query is also reset and the search view collapsed, whatever
        // the value of enabled.
        floorsLoaded = enabled;

        if (optionsMenu != null) {
            MenuItem item = optionsMenu.findItem(R.id.search);
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setQuery("", false);

            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            }

            searchView.setEnabled(enabled);

            refreshOptionsMenu();
        }
    }

    /**
     * Shows the delete confirmation strip for this floor; the OK button is rebound each time so it
     * always deletes the floor long-pressed last.
     */
    private void editFloorPlan(Settings floor) {
        setSearchEnabled(true);

        if (actionBar != null) {
            titleView.setText("Floor Plans");
        }

        if (addFloorButton != null) {
            addFloorButton.hide();
        }

        AnimationUtils.Companion.slideIn(deleteContainer, false);
        okButton.setOnClickListener(v -> onDeleteConfirmed(floor, v));
    }

    /**
     * Writes the selection into the shared session; the launch methods later read the floor back
     * by the stored page index.
     */
    private void selectFloor(Settings floor) {
        isOpeningFloor = true;

        Item plan = database.getFloorPlanDao().getByFloorId(floor.getId());
        // Both page index and page size receive the floor id.
        session.setPageIndex(floor.getId());
        session.setPageSize(floor.getId());
        session.setScope(plan);
        session.getScope().setChildItem(floor);
    }

    private void dismissSnackbar() {
        if (offlineSnackbar != null && offlineSnackbar.isShown()) {
            offlineSnackbar.dismiss();
        }
    }

    /**
     * Falls back to heartbeat polling after a failed download when there were no pending uploads.
     */
    private void onDownloadFailed() {
        loadFloors();
        Log.e("HEARTBEAT", "Download Floors Failed");
    }

    /**
     * Shows progress and disables search until the fetch ends; doFinally hides the progress on
     * success or error.
     */
    private void startFloorDownload() {
        showProgress();
        setSearchEnabled(false);

        ApiService api = App.getInstance().getAppComponent().getApiService();
        TourSyncer syncer = new TourSyncer(getApplicationContext(), api);

        subscriptions.add(
                syncer.downloadFloors()
                        .observeOn(MainSchedulers.mainThread())
                        .subscribeOn(WorkSchedulers.computation())
                        .doFinally(this::hideProgress)
                        .doOnError(ClientFloorList::ignoreFloorsError)
                        .subscribe(this::onFloorsFetched)
        );
    }

    /**
     * Without a plan the button depends only on connectivity; with a plan it needs a connection
     * and fewer stored floors than the limit, e.g. max 3 shows it at 2 floors and hides it at 3.
     */
    private void updateFabVisibility() {
        if (session == null || session.getPlan() == null) {
            if (!NetworkChecker.getInstance(this).isConnected()) {
                addFloorButton.hide();
            } else {
                addFloorButton.show();
            }
        } else {
            List floors = database.getFloorDao()
                    .getByListing(session.getListing().getId());

            int maxFloors = session.getPlan().getMaxFloors();

            if (!NetworkChecker.getInstance(this).isConnected()) {
                addFloorButton.hide();
            } else if (floors.size() < maxFloors) {
                addFloorButton.show();
            } else {
                addFloorButton.hide();
            }
        }
    }

    /**
     * Subscribes on the computation scheduler with no observeOn, so prepareFloorDownload and the
     * launch it triggers start on a background thread.
     */
    private void downloadFloor(Settings floor, Intent intent, String destination) {
        ApiService api = App.getInstance().getAppComponent().getApiService();
        TourSyncer syncer = new TourSyncer(getApplicationContext(), api);

        subscriptions.add(
                syncer.downloadFloor(floor)
                        .subscribeOn(WorkSchedulers.computation())
                        .doOnError(ClientFloorList::ignoreDownloadError)
                        .subscribe(result -> prepareFloorDownload(syncer, floor, intent, destination, result))
        );
    }

    /**
     * Called from onFinished with the marker list; it hides the button when that list is empty,
     * when the delete strip or settings panel is open, or when there is no network.
     */
    private boolean shouldShowFab(List floors) {
        if (floors.isEmpty()) {
            addFloorButton.hide();
            return false;
        }

        if (deleteContainer.getVisibility() == View.VISIBLE ||
                menuContainer.getVisibility() == View.VISIBLE) {
            addFloorButton.hide();
            return false;
        }

        // From Android P the check is for working internet; older versions only check for a
        // connection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!NetworkChecker.getInstance(this).isInternetAvailable()) {
                addFloorButton.hide();
                return false;
            }
        } else if (!NetworkChecker.getInstance(this).isConnected()) {
            addFloorButton.hide();
            return false;
        }

        addFloorButton.show();
        return true;
    }

    // Shows the logout progress and blocks touches while it runs.
    private void setLoading(boolean loading) {
        // Each logout outcome shown in this class calls setLoading(false), which is what clears
        // the touch block.
        if (loading) {
            logoutProgress.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } else {
            logoutProgress.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Returns true when the floor cannot be shown: no image URL and no path, or a path that does
     * not decode into a bitmap, so a URL alone is not enough.
     */
    private boolean validateFloorPlan(Settings floor) {
        boolean invalid = (floor.getImageUrl() == null && floor.getImagePath() == null) ||
                BitmapFactory.decodeFile(floor.getImagePath()) == null;

        // Resets the opening guard so the user can tap again once online.
        if (invalid) {
            isOpeningFloor = false;
            Toast.makeText(this,
                    "You must be on a reliable network connection to access the FloorPlan",
                    Toast.LENGTH_LONG).show();
            showOfflineSnackbar();
            return true;
        }

        return false;
    }

    private void showLoadFailed() {
        Toast.makeText(this, "Failed to load floors.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Entry point for opening a floor from the list, a deep link or preview; the order of guard,
     * selection, download check and launch matters.
     */
    private void openFloor(Settings floor, Intent intent, String destination) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && NetworkChecker.getInstance(this).isInternetAvailable()
                && App.getInstance().getComponent().getCurrentUser() == null) {
            return;
        }

        // Drops the tap while another floor is already being opened; the guard is reset in
        // onResume and on validation failure.
        if (isOpeningFloor) {
            return;
        }

        // Selection must be stored before either path, because both launch methods read the floor
        // back from the session.
        selectFloor(floor);

        // A floor that needs data and has a connection is downloaded first; otherwise its local
        // image is checked before launching.
        if (handleOfflineFloor(floor)) {
            downloadFloor(floor, intent, destination);
        } else {
            if (validateFloorPlan(floor)) {
                return;
            }

            if (intent == null) {
                launchFloorMapFlow(session.getListing(), session.getScope(), destination);
            } else {
                launchFloorMapIntent(session.getListing(), session.getScope(), intent);
            }
        }
    }

    /**
     * Six rows in order; most open a settings screen, Automatic Update checks for updates, and
     * Logout runs the logout chain.
     */
    protected List createSettingsItems() {
        List items = new ArrayList();

        items.add(new SettingsItem.Builder()
                .title("Account")
                .icon(R.drawable.ic_user)
                .onClick(this::openAccountSettings)
                .build());

        items.add(new SettingsItem.Builder()
                .title("360 Camera")
                .icon(R.drawable.ic_360_camera_icon_new)
                .onClick(this::openCameraSettings)
                .build());

        items.add(new SettingsItem.Builder()
                .title("Advanced Features")
                .icon(R.drawable.ic_advanced_features_setting_icon)
                .onClick(this::openAdvancedFeatures)
                .build());

        items.add(new SettingsItem.Builder()
                .title("Help")
                .icon(R.drawable.ic_help_icon)
                .onClick(this::openHelp)
                .build());

        // The checked state comes from the preference flag and toggling is handled by
        // FloorListClickListener; an empty version string gives the subtitle "App Version:".
        items.add(new SettingsItem.Builder()
                .title("Automatic Update")
                .subtitle("App Version:" + getAppVersion())
                .icon(R.drawable.ic_vrst_logo_new)
                .onClick(this::checkForUpdate)
                .checkedState(this::isLocationEnabled)
                .onCheckedChange(new FloorListClickListener(this))
                .build());

        items.add(new SettingsItem.Builder()
                .title("Logout")
                .icon(R.drawable.ic_logout_icon)
                .onClick(this::logout)
                .build());

        return items;
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The snackbar is created and shown only when none exists yet; once stored, later calls do
     * nothing.
     */
    private void showOfflineSnackbar() {
        if (offlineSnackbar == null) {
            offlineSnackbar = SnackbarHelper.Companion
                    .createOfflineSnackbar(this, rootLayout);

            if (!offlineSnackbar.isShown()) {
                offlineSnackbar.show();
            }
        }
    }

    /**
     * Toggles the settings panel, switching the title between "Floor Plans" and "Settings" and
     * hiding or re-evaluating the add button.
     */
    private void toggleSettingsPanel(ActionBar bar) {
        if (menuContainer == null) return;

        if (menuContainer.getVisibility() == View.VISIBLE) {
            if (bar != null) {
                titleView.setText("Floor Plans");
            }

            if (addFloorButton != null) {
                updateFabVisibility();
            }
            AnimationUtils.Companion.collapse(menuContainer, false);
        } else {
            // Passing the current loaded state clears and collapses the search box without
            // changing whether search is allowed.
            setSearchEnabled(floorsLoaded);

            if (bar != null) {
                titleView.setText("Settings");
            }

            if (addFloorButton != null) {
                addFloorButton.hide();
            }

            AnimationUtils.Companion.expand(menuContainer, false);
        }
    }

    /**
     * Starts a heartbeat poll on the io scheduler and replaces the field reference; earlier polls
     * stay in subscriptions until that bag is cleared or disposed.
     */
    private void loadFloors() {
        ApiService api = App.getInstance().getAppComponent().getApiService();

        heartbeatSubscription = new HeartbeatClient(api)
                .pollHeartbeat(getApplicationContext())
                .subscribeOn(WorkSchedulers.io())
                .doOnError(ClientFloorList::ignoreCreateError)
                .subscribe(this::onHeartbeatResult);

        // Added to the bag so onPause stops polling with the other work.
        subscriptions.add(heartbeatSubscription);
    }

    /**
     * Settings rows forward their action here; the item runs its own callback.
     */
    @Override
    public void onItemChanged(menu.MenuItem item) {
        item.invoke();
    }

    /**
     * Posts to the UI thread because the download path reaches here from a background thread.
     */
    public void launchFloorMapIntent(Listing listing, Item item, Intent intent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Settings floor = database
                        .getFloorDao()
                        .getById(session.getPageIndex());

                // The presenter gets the plan and floor before the map screen starts; 5001 is the
                // code onActivityResult checks for the 360 flag.
                getPresenter().setSelection(item, floor);
                startActivityForResult(intent, 5001);
                isOpeningFloor = true;
            }
        });
    }

    /**
     * Opens the floor map with an empty flow key.
     */
    @Override
    public void onItemEdit(Settings floor) {
        openFloor(floor, null, "");
    }

    /**
     * Builds the map intent here with the current 360 state and the given flow key, unlike
     * launchFloorMapIntent which uses a prepared intent.
     */
    public void launchFloorMapFlow(Listing listing, Item item, String flowKey) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Settings floor = database
                        .getFloorDao()
                        .getById(session.getPageIndex());

                getPresenter().setSelection(item, floor);

                // Uses the outer activity as context since this runs inside the Runnable.
                Intent intent = FloorPlanMapActivity.createIntent(ClientFloorList.this, connectedTo360);
                intent.putExtra("go_to_flow_key", flowKey);
                startActivityForResult(intent, 5001);
                isOpeningFloor = true;
            }
        });
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Opens the floor map with the 360_images flow key.
     */
    @Override
    public void onItemShare(Settings floor) {
        openFloor(floor, null, "360_images");
    }

    /**
     * Needs a connection; the floor is passed to EditFloorPlanActivity as JSON rather than by id.
     */
    @Override
    public void onItemMove(Settings floor) {
        boolean online = NetworkChecker.getInstance(this).isConnected();

        if (online) {
            Intent intent = new Intent(this, EditFloorPlanActivity.class);
            // Gson serialises the whole floor object into the extra.
            String json = new Gson().toJson(floor);
            intent.putExtra("floor_plan_id_key", json);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please connect to a stable network to perform this action", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the overflow menu of one row and keeps the floor's menuOpen flag in step with what
     * is on screen.
     */
    @Override
    public void onItemMenuClick(ViewGroup menuView, View target, Settings floor) {
        if (menuView.getVisibility() == View.INVISIBLE || menuView.getVisibility() == View.GONE) {
            floor.setMenuOpen(true);
            AnimationUtils.Companion.slideInFromRight(menuView);
            menuView.setVisibility(View.VISIBLE);
            menuView.requestFocus();
            target.setClickable(false);
            menuView.setClickable(true);
            menuView.setFocusable(true);
        } else {
            AnimationUtils.Companion.slideOutToRight(menuView);
            menuView.clearAnimation();
            menuView.setVisibility(View.INVISIBLE);
            floor.setMenuOpen(false);
            target.setClickable(true);
            target.setFocusable(true);
            menuView.setClickable(false);
            menuView.setFocusable(false);
        }

        // After opening a menu, closes the first other row found open and refreshes just that row,
        // so normally only one menu is open.
        if (menuView.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < floorList.size(); i++) {
                if (floor != floorList.get(i)) {
                    if (((Settings) floorList.get(i)).isMenuOpen()) {
                        ((Settings) floorList.get(i)).setMenuOpen(false);
                        floorAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Opens the floor map with the 360_videos flow key.
     */
    @Override
    public void onItemRename(Settings floor) {
        openFloor(floor, null, "360_videos");
    }

    /**
     * Empties a DAO table, starts the login screen and finishes every activity in this task so
     * back does not return here.
     */
    public void logoutAndRestart() {
        Database.getInstance(this).getWeatherDao().deleteAll();
        startActivity(new Intent(this, VrLoginActivity.class));
        finishAffinity();
    }

    /**
     * Opens the floor map with the media_images flow key.
     */
    @Override
    public void onItemDelete(Settings floor) {
        openFloor(floor, null, "media_images");
    }

    /**
     * The update flow starts only on a stable connection; a failure to send the intent is printed
     * and ignored.
     */
    @Override
    public void onUpdateAvailable(AppUpdateManager updateManager, AppUpdateInfo info, int requestCode) {
        if (isConnectedStable()) {
            try {
                updateManager.startUpdateFlowForResult(info, 1, ClientFloorList.this, 143244);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Long press shows the delete strip only when connected, and always returns true so the click
     * is consumed.
     */
    @Override
    public boolean onItemLongClick(Settings floor) {
        if (NetworkChecker.getInstance(this).isConnected()) {
            editFloorPlan(floor);
        } else {
            Toast.makeText(this, "Please connect to a stable network to perform this action", Toast.LENGTH_SHORT).show();
        }

        // Returning true stops the long press from also counting as a normal click.
        return true;
    }

    @Override
    public void onUpdateCheckFailed() {
    }

    /**
     * Reads from the private "userInfo" preferences and returns "" when the key is absent.
     */
    public String getFirebaseId() {
        return getSharedPreferences("userInfo", 0).getString("FIREBASE_ID", "");
    }

    @Override
    public void onStatus(String status) {
    }

    /**
     * Returns "" if the package lookup fails, so the version subtitle still builds.
     */
    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Runs after setupFloorAdapter and from the download manager; it stops when the session cannot
     * be restored.
     */
    @Override
    public void onFinished(boolean success) {
        if (!ensureFloorPlanState()) return;

        List spotMarkers = database.getMarkerDao().getAll();

        // The button is tinted and gets its click handler only when shouldShowFab decides to show
        // it.
        if (shouldShowFab(spotMarkers)) {
            addFloorButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0060AE")));
            addFloorButton.setOnClickListener(this::onAddFloorClicked);
        }
    }

    /**
     * Ignores any result that is not RESULT_OK, then handles the two request codes checked here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 5001 && data != null) {
            connectedTo360 = data.getBooleanExtra(FloorPlanMapActivity.EXTRA_CONNECTED_TO_360, false);
        }

        // For this request the network is checked again: offline or low bandwidth shows a new
        // offline snackbar, otherwise a success toast.
        if (requestCode == 42069) {
            boolean online = NetworkChecker.getInstance(this).isConnected();
            boolean sufficientData = !NetworkChecker.getInstance(this).isLowBandwidth();

            if (!online || !sufficientData) {
                offlineSnackbar = SnackbarHelper.Companion
                        .createOfflineSnackbar(this, rootLayout);
                offlineSnackbar.show();
            } else {
                Toast.makeText(this, "Connected Successfully!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Back closes the innermost open element first: delete strip, then settings panel, then
     * expanded search, and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (deleteContainer.getVisibility() == View.VISIBLE) {
            hideDeleteContainer();
            return;
        }

        if (menuContainer != null && menuContainer.getVisibility() == View.VISIBLE) {
            if (actionBar != null) {
                titleView.setText("Floor Plans");
            }

            if (addFloorButton != null) {
                updateFabVisibility();
            }

            AnimationUtils.Companion.collapse(menuContainer, false);
            return;
        }

        // An expanded search box is collapsed and consumes the back press; a collapsed one lets
        // back continue.
        if (optionsMenu != null) {
            MenuItem item = optionsMenu.findItem(R.id.search);
            SearchView searchView = (SearchView) item.getActionView();

            if (searchView != null) {
                searchView.setQuery("", false);

                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                    refreshOptionsMenu();
                    return;
                }
            }
        }

        // As the root of the task, back opens the server list for the current user's dashboard API
        // instead of closing the app.
        if (isTaskRoot()) {
            startActivity(ClientServerListActivity.createIntent(this, database.getWeatherDao().getCurrentUser().getDashboardApi()));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toggles the settings list itself when the user icon is tapped.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.userIcon) {
            if (menuRecycler != null) {
                if (menuRecycler.getVisibility() == View.VISIBLE) {
                    menuRecycler.setVisibility(View.GONE);
                } else {
                    menuRecycler.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fields that initFloorViews needs are set before it runs; if the session cannot be restored
     * the activity finishes before any views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_floor_list);

        // Restores the 360 connection flag after recreation.
        if (savedInstanceState != null) {
            connectedTo360 = savedInstanceState.getBoolean("connected_to_360_key");
        }

        logoutProgress = findViewById(R.id.progress_logout);
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        permissionHelper = new PreferenceStore(this);
        permissionHelper.registerListener(this);

        session = AppState.getInstance();
        pendingRequest = DeeplinkUtils.Companion.getNavigationFromIntent(getIntent());

        // Defaults to true when the launching intent has no locationGranted extra.
        boolean locationGranted = getIntent().getBooleanExtra("locationGranted", true);
        settingsArgs.putBoolean("locationGranted", locationGranted);

        // The database is assigned after this check and after the views are bound.
        if (!ensureFloorPlanState()) return;

        initFloorViews();
        database = Database.getInstance(this);
    }

    /**
     * Keeps the menu for later search resets, logs the screen with the listing name and wires the
     * search callbacks.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_floor_list, menu);
        optionsMenu = menu;

        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        AnalyticsUtils.Companion.logScreen(
                this,
                "List Of Floors Screen",
                AppState.getInstance().getListing().getName()
        );

        // Looks up the platform id of the search text field by name so its colours can be set; if
        // it is not found, the colouring is skipped.
        int searchSrcTextId = searchView
                .getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null);

        AutoCompleteTextView textView = searchView.findViewById(searchSrcTextId);

        if (textView != null) {
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.BLACK);
        }

        searchView.setOnSearchClickListener(this::onSearchOpened);
        searchView.setOnCloseListener(this::onSearchClosed);

        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Lets the SearchView use this activity's searchable configuration from SearchManager.
        searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Ignores typing until the adapter, list and panel exist and floors have loaded.
                if (floorAdapter == null ||
                        floorList == null ||
                        menuContainer == null ||
                        !floorsLoaded) {
                    return false;
                }

                // An empty query restores the full list; any other text filters the static list
                // through the adapter.
                if (query == null || query.isEmpty()) {
                    floorAdapter.setFloorPlans(floorList);
                } else {
                    floorAdapter.filter(query, floorList);
                }

                if (menuContainer.getVisibility() == View.VISIBLE) {
                    AnimationUtils.Companion.collapse(menuContainer, false);
                }

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit before the floors have loaded shows a toast and is not handled.
                if (!floorsLoaded) {
                    Toast.makeText(
                            ClientFloorList.this.getApplicationContext(),
                            "Please wait for floorplans to finish loading",
                            Toast.LENGTH_SHORT
                    ).show();
                    return false;
                }

                floorAdapter.filter(query, floorList);
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Cancels the task group, disposes the latest heartbeat poll and the subscription bag, then
     * unregisters the preference listener.
     */
    @Override
    protected void onDestroy() {
        disposables.cancel(true);

        if (heartbeatSubscription != null && !heartbeatSubscription.isDisposed()) {
            heartbeatSubscription.dispose();
        }

        subscriptions.dispose();
        permissionHelper.unregisterListener(this);
        super.onDestroy();
    }

    /**
     * Stops downloads, uploads, deletes and polls when the screen leaves the foreground; onResume
     * starts fresh ones.
     */
    @Override
    protected void onPause() {
        subscriptions.clear();
        super.onPause();
    }

    /**
     * Also called directly by refreshOptionsMenu to reapply width, layout transition and search
     * icon.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Unlimited width lets the expanded search fill the toolbar; the layout transition
        // animates the expansion.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        ((LinearLayout) searchView.findViewById(getResources().getIdentifier("android:id/search_bar", null, null)))
                .setLayoutTransition(new LayoutTransition());

        ImageView icon = searchView.findViewById(
                getResources().getIdentifier("android:id/search_button", null, null));

        icon.setImageResource(R.drawable.ic_search_icon);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Rebuilds floor state on every return to the screen, including after the map activity or a
     * settings screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Clears the opening guard so floors can be tapped again after returning from the map
        // screen.
        isOpeningFloor = false;

        // A new manager is created on every resume and replaces the static one used by heartbeat
        // results.
        floorSyncManager = DownloadManager.create(this, App.getInstance().getAppComponent().getApiService());
        floorSyncManager.setListener(this);

        // Without a connection or without working internet, only the local list is shown;
        // otherwise polling and a full download start.
        if (!NetworkChecker.getInstance(this).isConnected()) {
            setupFloorAdapter();
            setSearchEnabled(true);
        } else if (!NetworkChecker.getInstance(this).isInternetAvailable()) {
            setupFloorAdapter();
            setSearchEnabled(true);
        } else {
            loadFloors();
            startFloorDownload();
        }

        // Enables the add button again after onAddFloorClicked disabled it.
        addFloorButton.setEnabled(true);

        // The session check comes after the list setup above, which already reads the listing from
        // AppState.
        if (!ensureFloorPlanState()) return;

        getPresenter().reset();
        isOpeningFloor = false;

        refreshLocationUi();

        // Without internet a new offline snackbar is shown; with internet an existing one is
        // dismissed and dropped.
        if (!NetworkChecker.getInstance(this).isInternetAvailable()) {
            offlineSnackbar = SnackbarHelper.Companion
                    .createOfflineSnackbar(this, rootLayout);
            offlineSnackbar.show();
        } else if (offlineSnackbar != null) {
            offlineSnackbar.dismiss();
            offlineSnackbar = null;
        }

        // A delete strip left open from before is closed and the add button re-evaluated.
        if (deleteContainer.getVisibility() == View.VISIBLE) {
            hideDeleteContainer();
            updateFabVisibility();
        }

        if (menuContainer != null) {
            if (menuContainer.getVisibility() == View.VISIBLE) {
                if (actionBar != null) {
                    titleView.setText("Settings");
                }
            }
        }
    }

    /**
     * Reacts only to the simple_floor_plans key and only once the floor adapter is in place.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (floorRecycler == null) {
            return;
        }

        if (floorRecycler.getAdapter() == null) {
            return;
        }

        if (floorAdapter == null) {
            return;
        }

        if (!key.equals("simple_floor_plans")) {
            return;
        }

        // The list is hidden behind the spinner; onFloorsLoaded makes it visible again on the next
        // DAO emission.
        floorRecycler.setVisibility(View.INVISIBLE);
        logoutProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the account payload with the stored FIREBASE_ID value; success and failure both end in
     * logoutAndRestart.
     */
    public void submitUserUpdate(String payload) {
        Disposable sub = new ProfileUpdater(
                App.getInstance().getComponent().getApiService()
        )
                .updateUser(payload, getFirebaseId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnError(ClientFloorList::ignoreServerError)
                .subscribe(() -> onLogoutSuccess(), Actions.onError(() -> onLogoutFailure()));

        updateSubscriptions.add(sub);
    }

    public void openSettingsFragment(String key, Bundle args) {
        titleView.setText("Floor Plans");
        MenuSettingActivity.launchWithBundle(this, key, args);
    }

    /**
     * The account screen needs a connection; other keys open without that check.
     */
    public void launchSettingsFragment(String key) {
        if (key.equals("user_setting_fragment") &&
                !NetworkChecker.getInstance(this).isConnected()) {
            Toast.makeText(
                    this,
                    "Make sure you are connected to a reliable network",
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        titleView.setText("Floor Plans");
        MenuSettingActivity.launch(this, key);
    }

    /**
     * Builds the map intent up front with the edit_flow and spot_markers extras, so openFloor
     * launches it through launchFloorMapIntent.
     */
    @Override
    public void onItemPreview(Settings floor) {
        Intent intent = FloorPlanMapActivity.createIntent(this, connectedTo360);
        intent.putExtra("go_to_flow_key", "edit_flow");
        intent.putExtra("spot_markers_key", "spot_markers");
        openFloor(floor, intent, "");
    }
}

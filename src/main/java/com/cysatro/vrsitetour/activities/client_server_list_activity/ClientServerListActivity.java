/*
 * Runs the screen that lists the user's servers as tiles, with a slide-in settings panel, a search
 * box and deep-link handling. onCreate sets up the views and the presenter, then calls loadTours;
 * the presenter replies through the GalleryView methods, chiefly showItems, which fills the list
 * and may open the server a deep link names. deepLinkKey and deepLinkSession are read once from
 * the launch intent and cleared once used, so later reloads do not reopen a server. On each
 * resume, the location settings are checked again and the result is kept in locationGranted, which
 * is forwarded to the screens launched from here.
 */
package com.cysatro.vrsitetour.activities.client_server_list_activity;

import android.animation.LayoutTransition;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.ClientFloorList;
import com.cysatro.vrsitetour.activities.CreateServer;
import com.cysatro.vrsitetour.activities.MenuSettingActivity;
import com.cysatro.vrsitetour.activities.ec_user_search.EcUserSearchActivity;
import com.cysatro.vrsitetour.activities.login.VrLoginActivity;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.api.NetworkChecker;
import app.core.AnalyticsUtils;
import app.core.AnimationUtils;
import app.core.AppUpdateUtils;
import app.core.PreferenceStore;
import app.core.UpdateCheckListener;
import app.dialog2.DialogActionListener;
import app.dialogs.LocationServicesDialog;
import app.dialogs.SyncDialog;
import app.adapters.ItemChangeListener;
import app.adapters.SettingsAdapter;
import app.adapters.VrTileAdapter;
import app.image.dao.UserProfile2;
import app.list.Item;
import app.list.ItemAdapter;
import app.mapicons.GeoUtils;
import app.navigation.DeeplinkNavigation;
import app.navigation.DeeplinkUtils;
import app.photos.presenter.ClientServerListCallback;
import app.photos.presenter.GalleryPresenter;
import app.photos.presenter.GalleryView;
import app.sync.SyncManager;
import menu.MenuItem;

import location.LocationServices;
import location.LocationSettingsRequest;
import location.LocationSettingsResponse;
import location.LocationSettingsStates;

import module.ServerModule;
import component.ComponentBuilder;

import base.BaseActivity;

import qh.AppUpdateInfo;
import qh.AppUpdateManager;
import appupdate.AppUpdateManagerFactory;

import tasks.OnCompleteListener;
import tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the presenter's view, receives the asynchronous location settings result through
 * onComplete, runs settings entries through onItemChanged and handles update checks through
 * UpdateCheckListener.
 */
public class ClientServerListActivity extends BaseActivity<GalleryPresenter, GalleryView> implements GalleryView, OnCompleteListener<LocationSettingsResponse>, ItemChangeListener, UpdateCheckListener {

    private ActionBar actionBar;
    private RecyclerView serverRecycler;
    private RecyclerView hamburgerList;
    private ProgressBar progressBar;
    /**
     * Set to true only in onComplete when location is usable, or in onActivityResult after a
     * successful resolution, and set to false when a resolution is needed or cancelled; the value
     * is passed on to ClientFloorList and the advanced features screen.
     */
    private boolean locationGranted = false;
    /**
     * Parsed from the launch intent in onCreate; it stays null if parsing throws, and it is set
     * back to null once it has opened a tile or the advanced search.
     */
    private DeeplinkNavigation deepLinkSession;
    /**
     * Server key from the launch intent; it is reset to the empty string after use so a later
     * showItems call does not act on it again.
     */
    private String deepLinkKey = "";
    private LinearLayout hamburgerContainer;
    private TextView toolbarTitle;
    /**
     * The list last given to showItems; a search submit narrows this same list in place.
     */
    private List servers;
    /**
     * Built over the same list object as servers, so clearing and refilling servers and then
     * calling notifyDataSetChanged redraws the tiles.
     */
    private ItemAdapter serverAdapter;
    private PreferenceStore preferenceStore;
    /**
     * Holds the app update manager from AppUpdateManagerFactory; it is created in
     * setupRecyclerView and shared with SettingsAdapter and openAutoUpdate.
     */
    AppUpdateManager locationClient;
    /**
     * Null until onCreateOptionsMenu runs, which is why collapseSearch, refreshOptionsMenu and
     * onBackPressed check it first.
     */
    private Menu optionsMenu;
    /**
     * One bundle reused for every settings launch; openAdvancedFeatures writes locationGranted
     * into it, so later launches through openSettingsFragment carry that flag as well.
     */
    private Bundle fragmentArgs = new Bundle();

    /**
     * Asks for balanced-power accuracy at a 60000 ms interval (1000 * 60), with setAlwaysShow set,
     * and has the settings client check these needs; the answer arrives later in onComplete on
     * this activity. The return value is false in every case, so it says nothing about the result.
     */
    private boolean requestLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(1000 * 60); // 1 minute

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true);

        LocationServices.getSettingsClient(this).checkSettings(builder.build()).addOnCompleteListener(this);

        return false;
    }

    /**
     * True only when the navigation is non-null and its server short name is neither null nor the
     * empty string; showItems uses it for both the pending session and each tile's own route.
     */
    private Boolean hasValidServerKey(DeeplinkNavigation deeplinkNavigation) {
        return deeplinkNavigation != null && deeplinkNavigation.getServerShortName() != null && !deeplinkNavigation.getServerShortName().equals("");
    }

    /**
     * Reads the stored update flag; it serves as the enable condition of the Automatic Update
     * entry.
     */
    private boolean isUpdateAvailable() {
        return preferenceStore.isUpdateAppKey();
    }

    /**
     * The key is stored under "dashboard_api_key", and onCreate reads it back to build the
     * ServerModule for the presenter.
     */
    public static Intent createIntent(Context context, String key) {
        Intent intent = new Intent(context, ClientServerListActivity.class);
        intent.putExtra("dashboard_api_key", key);
        return intent;
    }

    /**
     * Builds six entries in display order; each action is a method reference that onItemChanged
     * runs when the entry is picked. The Automatic Update subtitle uses getAppVersion, which
     * yields an empty version on lookup failure, and that entry is enabled only while
     * isUpdateAvailable returns true.
     */
    private List buildSettingsItems() {
        List items = new ArrayList();

        items.add(new MenuItem.Builder()
                .setTitle("Account")
                .setIcon(R.drawable.ic_user)
                .setAction(this::openUserSettings)
                .build());

        items.add(new MenuItem.Builder()
                .setTitle("360 Camera")
                .setIcon(R.drawable.ic_360_camera)
                .setAction(this::openCameraSettings)
                .build());

        items.add(new MenuItem.Builder()
                .setTitle("Advanced Features")
                .setIcon(R.drawable.ic_advanced_features_setting_icon)
                .setAction(this::openAdvancedFeatures)
                .build());

        items.add(new MenuItem.Builder()
                .setTitle("Help")
                .setIcon(R.drawable.ic_help_icon)
                .setAction(this::openHelp)
                .build());

        items.add(new MenuItem.Builder()
                .setTitle("Automatic Update")
                .setSubtitle("App Version:" + getAppVersion())
                .setIcon(R.drawable.ic_vrst_logo_new)
                .setAction(this::openAutoUpdate)
                .setEnabledWhen(this::isUpdateAvailable)
                .setCallback(new ClientServerListCallback(this))
                .build());

        items.add(new MenuItem.Builder()
                .setTitle("Logout")
                .setIcon(R.drawable.ic_logout_icon)
                .setAction(this::logout)
                .build());

        return items;
    }

    /**
     * Toggle hamburger menu visibility
     */
    private void toggleHamburgerMenu(ActionBar actionBar) {
        // The container is assigned in onCreate, so calls made before that point do nothing.
        if (hamburgerContainer == null)
            return;

        // A visible panel is faded out and the title cleared; otherwise an open search is
        // collapsed first so the search and the panel never show at once, and then the panel fades
        // in under the "Settings" title.
        if (hamburgerContainer.getVisibility() == View.VISIBLE) {
            if (actionBar != null) {
                toolbarTitle.setText("");
            }
            AnimationUtils.Companion.fadeOut(hamburgerContainer, false);
        } else {
            collapseSearch();
            if (actionBar != null) {
                toolbarTitle.setText("Settings");
            }
            AnimationUtils.Companion.fadeIn(hamburgerContainer, false);
        }
    }

    private void openUserSettings() {
        openSettingsFragment("user_setting_fragment");
    }

    private void openCameraSettings() {
        openSettingsFragment("camera_settings_fragment");
    }

    private void openAdvancedFeatures() {
        // The flag is written just before launch so the fragment sees the latest result of the
        // location check.
        fragmentArgs.putBoolean("locationGranted", locationGranted);
        openFragment("advanced_features_fragment", fragmentArgs);
    }

    private void openHelp() {
        openSettingsFragment("help_fragment");
    }

    private void openAutoUpdate() {
        // Passes this activity as the listener, so the result comes back through onUpdateAvailable
        // or onUpdateCheckFailed.
        AppUpdateUtils.Companion.checkForUpdate(locationClient, this);
    }

    private void logout() {
        presenter.checkSession();
    }

    private void onNavigationClick(View view) {
        toggleHamburgerMenu(actionBar);
    }

    private void onSearchOpened(View view) {
        // Navigate to advanced search if EC user
        UserProfile2 user = Database.getInstance(this).getWeatherDao().getCurrentUser();
        // EC users are sent to the advanced search with the pending deep-link data; starting that
        // activity pauses this one, and onPause then collapses the search.
        if (user.isEcUser()) {
            Intent advanceSearchIntent =
                    EcUserSearchActivity.createIntent(this
                            , user.getTimezone()
                            , deepLinkKey
                            , deepLinkSession);

            startActivity(advanceSearchIntent);
        }
        // Runs for every user, so the title and the settings panel are hidden whenever the search
        // opens.
        toolbarTitle.setVisibility(View.GONE);
        if (hamburgerContainer != null &&
                hamburgerContainer.getVisibility() == View.VISIBLE) {
            AnimationUtils.Companion.fadeOut(hamburgerContainer, false);
        }
    }

    private boolean onSearchClosed() {
        toolbarTitle.setVisibility(View.VISIBLE);
        if (actionBar != null) {
            toolbarTitle.setText(("")); 
        }
        // Returning false lets SearchView carry out its own close handling after the title is
        // restored.
        return false;
    }

    /**
     * Launch settings activity with specific fragment
     */
    private void openSettingsFragment(String fragmentTag) {
        // Check for network connectivity before opening user settings
        if (fragmentTag.equals("user_setting_fragment") &&
                !NetworkChecker.create(this).isNetworkConnected()) {
            // Only the account entry is blocked when offline; the camera and help entries open
            // whatever the connection state.
            Toast.makeText(this, "Make sure you are connected to a reliable network", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the shared fragmentArgs bundle, which may still carry the locationGranted flag
        // from an earlier advanced features launch.
        MenuSettingActivity.launchWithBundle(this, fragmentTag, fragmentArgs);
    }

    /**
     * Open a fragment with arguments
     */
    private void openFragment(String fragmentTag, Bundle args) {
        // Unlike openSettingsFragment, this path makes no connectivity check.
        MenuSettingActivity.launchWithBundle(this, fragmentTag, args);
    }

    /**
     * Collapse search view
     */
    private void collapseSearch() {
        if (optionsMenu != null) {
            SearchView searchView = (SearchView) optionsMenu.findItem(R.id.search).getActionView();
            if (searchView != null && !searchView.isIconified()) {
                // Collapses the search only when it is expanded, so calling this on an already
                // collapsed search changes nothing.
                searchView.setIconified(true);
            }
            // Applies the width and icon setup from onPrepareOptionsMenu again after the collapse.
            refreshOptionsMenu();
        }
    }

    /**
     * Setup the RecyclerView with Settings menu items
     */
    private void setupRecyclerView() {

        // The entries are fixed once built, so the size of the list never changes.
        hamburgerList.setHasFixedSize(true);
        hamburgerList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // A fling with positive velocityY (content scrolling down) hides the panel and is consumed
        // by returning true; flings the other way pass through to normal scrolling.
        hamburgerList.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Hide hamburger menu on vertical scrolling
                if (velocityY > 0) {
                    AnimationUtils.Companion.fadeOut(hamburgerContainer, false);
                    toolbarTitle.setText("");
                    return true;
                }
                return false;
            }
        });

        // Initialize preferences and the app update manager
        preferenceStore = new PreferenceStore(this);
        // Both objects must exist before buildSettingsItems runs, since isUpdateAvailable reads
        // preferenceStore and the adapter and openAutoUpdate use the update manager.
        locationClient = AppUpdateManagerFactory.create(getApplicationContext());

        SettingsAdapter adapter = new SettingsAdapter(
                buildSettingsItems(),
                this,
                preferenceStore,
                locationClient
        );

        hamburgerList.setAdapter(adapter);
    }

    private void refreshOptionsMenu() {
        if (optionsMenu != null) {
            // Calls the prepare method directly, so the search view setup runs at once instead of
            // waiting for the menu to be invalidated.
            onPrepareOptionsMenu(optionsMenu);
        }
    }

    @Override
    public void openUrl(String url, DeeplinkNavigation navigation) {

        // Releases the component before leaving; onResume retains it again when this screen
        // returns.
        getComponent().release();
        Intent intent = new Intent(this, ClientFloorList.class);
        intent.putExtra("locationGranted", locationGranted);
        // The navigation is copied only when it is a navigable destination, while deepLinkKey is
        // added every time, even when it is empty.
        if (DeeplinkUtils.Companion.isNavigableDestination(navigation)) {
            intent = DeeplinkUtils.Companion.putNavigation(navigation, intent);
        }
        intent.putExtra("deeplink_server_key", deepLinkKey);
        startActivity(intent);
    }

    @Override
    public void onItemChanged(MenuItem item) {
        // Runs the entry's handler, which for settings entries is the method reference set in
        // buildSettingsItems.
        item.getHandler().invoke();
    }

    @Override
    public void setLoading(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE blocks every touch on the window while the bar is shown; it stays
            // set until this method is called again with false.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void hideLoading() {
        // Deletes all rows this DAO holds, opens the login screen, and finishAffinity closes this
        // activity and those below it in the task, so Back cannot return here.
        Database.getInstance(this).getWeatherDao().deleteAll();
        Intent intent = new Intent(this, VrLoginActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    protected GalleryView getPresenter() {
        return this;
    }

    @Override
    public void onUpdateAvailable(final AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo, int requestCode) {
        // When offline, the update flow is skipped without telling the user.
        if (NetworkChecker.create(this).isNetworkConnected()) {
            try {
                // 1: immediate update
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, 143244);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpdateCheckFailed() {
    }

    @Override
    public String getSessionToken() {
        SharedPreferences userSharedPref = getSharedPreferences("userInfo", MODE_PRIVATE);
        // Returns the empty string when no id has been stored under "userInfo".
        return userSharedPref.getString("FIREBASE_ID", "");
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> locationTask) {
        try {
            // getResult rethrows a failed task as ApiException, so a resolvable failure reaches
            // the catch below, while any other throwable is logged by the last catch.
            LocationSettingsResponse result = locationTask.getResult(ApiException.class);
            if (GeoUtils.isBlankValue(result)) {
                return;
            }
            final LocationSettingsStates locationSettingsStates = result.getLocationSettingsStates();
            // Only ever sets the flag to true; an unusable state leaves the earlier value as it
            // was.
            if (locationSettingsStates.isLocationUsable()) {
                locationGranted = true;
            }
        } catch (ApiException exception) {
            // Only RESOLUTION_REQUIRED is handled; any other status code leaves locationGranted
            // unchanged.
            switch (exception.getStatusCode()) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied. But could be fixed by showing the user
                    // a dialog.
                    try {
                        // Cleared before the dialog appears, so the flag reads false until the
                        // user finishes a resolution.
                        locationGranted = false;
                        // Cast to a resolvable exception.
                        final ResolvableApiException resolvable = (ResolvableApiException) exception;
                        // Ask the user first; on confirm call startResolutionForResult(),
                        // and check the result in onActivityResult().
                        DialogFragment dialog = new LocationServicesDialog()
                                .newInstance(new DialogActionListener() {
                                    @Override
                                    public void onCancel(String id) {
                                        ClientServerListActivity.this.locationGranted = false;
                                    }

                                    @Override
                                    public void onConfirm(String id) {
                                        try {
                                            // Request code 14324 is the one onActivityResult
                                            // matches to update locationGranted.
                                            resolvable.startResolutionForResult(ClientServerListActivity.this
                                                    , 14324);
                                        } catch (IntentSender.SendIntentException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        // The user sees this dialog first; confirming starts the system
                        // resolution, and cancelling keeps the flag false.
                        Objects.requireNonNull(dialog).show(getSupportFragmentManager(), "LocationServicesDialog");


                    } catch (ClassCastException e) {
                        // Ignore
                    }
                    break;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public String getAppVersion() {
        try {
            // Returns the versionName of this package; on NameNotFoundException the method falls
            // through and returns the empty string.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        final LocationSettingsStates states = LocationSettingsStates.fromIntent(intent);
        if (requestCode == 14324) {
            switch (resultCode) {
                case RESULT_OK:
                    // All required changes were successfully made
                    if (states == null || states.isLocationPresent()) {
                        // Reached when the result is RESULT_OK and the states are null or show
                        // location present, so an OK result with no states still counts as
                        // success.
                        locationGranted = true;
                        Toast.makeText(this, "Location is turned on", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case RESULT_CANCELED:
                    // Backing out of the system dialog marks location as unavailable.
                    locationGranted = false;
                    break;
                default:
                    break;
            }
        }

        // CreateServer has ended: its server may be stored now, so the tiles are loaded again.
        if (requestCode == 14325) {
            // The result code is not checked, so the tiles reload whether a server was created or
            // the user backed out.
            presenter.loadTours(this, deepLinkSession);
        }
    }

    @Override
    public void onBackPressed() {
        // If hamburger menu is visible, close it
        if (hamburgerContainer != null &&
                hamburgerContainer.getVisibility() == View.VISIBLE) {
            // Back first closes an open settings panel, then collapses an expanded search, and
            // only then falls through to the default back action.
            if (getSupportActionBar() != null) {
                toolbarTitle.setText("");
            }
            AnimationUtils.Companion.fadeOut(hamburgerContainer, false);
            return;
        } else if (optionsMenu != null) {
            SearchView searchView = (SearchView) optionsMenu.findItem(R.id.search).getActionView();
            if (searchView != null) {
                // The query is cleared even when the search is already collapsed, and Back then
                // goes on to the default handling.
                searchView.setQuery("", false);
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                    refreshOptionsMenu();
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_server_list);

        // Both deep-link values are read before the presenter loads, so the first showItems call
        // can act on them.
        deepLinkKey = DeeplinkUtils.Companion.getServerKey(getIntent());
        try {
            // A parse failure is logged under "VRDL" and leaves deepLinkSession null.
            deepLinkSession = DeeplinkUtils.Companion.getNavigationFromIntent(getIntent());
        } catch (Exception e) {
            Log.e("VRDL", e.getLocalizedMessage());
        }
        progressBar = findViewById(R.id.progress_bar);

        //Basic Initialization
        Toolbar toolbar = findViewById(R.id.toolbarDashBoard);
        this.setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            actionBar = getSupportActionBar();
            // The built-in title is hidden because the textview_toolbar view shows the text
            // instead.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.baseline_menu_36);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FloatingActionButton createServer = findViewById(R.id.buttonAddServer);

        AnalyticsUtils.Companion.logScreen(this,"List of Servers Screen", "No Remote ID");

        createServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientServerListActivity.this, CreateServer.class);
                // Request code 14325 makes onActivityResult reload the tiles once CreateServer
                // ends.
                startActivityForResult(intent, 14325);
            }
        });

        serverRecycler = findViewById(R.id.recyclerView);
        serverRecycler.setLayoutManager(new LinearLayoutManager(this));

        hamburgerContainer = findViewById(R.id.hamburger_container);
        hamburgerList = findViewById(R.id.hamburger_rv);
        toolbarTitle = (TextView) findViewById(R.id.textview_toolbar);
        // Runs after hamburgerContainer and toolbarTitle are assigned, since the fling listener
        // and the settings entries use them.
        setupRecyclerView();

        toolbar.setNavigationOnClickListener(
                view -> onNavigationClick(view)
        );

        String dashboardApiKey = getIntent().getStringExtra("dashboard_api_key");
        // A presenter that already exists is reused; otherwise it is built with the key from
        // createIntent, and a missing builder finishes the activity and returns before attach and
        // load.
        if (this.presenter == null) {
            ComponentBuilder builder = getComponent().getBuilder();
            if (builder == null) {
                finish();
                return;
            }
            presenter = (GalleryPresenter) builder.withModule(new ServerModule(dashboardApiKey)).build()
                    .getPresenter();
        }
        // Attaching before loadTours lets the results reach showItems on this view.
        this.presenter.attach(this);
        this.presenter.loadTours(this, deepLinkSession);
    }


    /*
    Setting up the Search View
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_server_list, menu);
        optionsMenu = menu;

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        // Finds the platform's inner text field by its resource name; the lookup can return null,
        // so the colors are set only when it is found.
        AutoCompleteTextView search = (AutoCompleteTextView) searchView.findViewById(searchView.getContext()
                .getResources().getIdentifier("android:id/search_src_text", null, null));
        if (search != null) {
            search.setBackgroundColor(Color.WHITE);
            search.setTextColor(Color.BLACK);
        }

        searchView.setOnSearchClickListener(view -> onSearchOpened(view));
        searchView.setOnCloseListener(() -> onSearchClosed());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {

                if (s != null && !s.isEmpty()) {
                    return false;
                }
                // Typing text does not filter; only an empty query, as after clearing the box,
                // reloads the full list through the presenter and returns true.
                presenter.loadTours(ClientServerListActivity.this,deepLinkSession);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {

                // Keeps tiles whose title contains the query in any letter case: with "tow",
                // "Tower A" and "North Tower" stay and "Site 1" goes. A search with no match
                // leaves the list untouched.
                List<Item> filteredList = new ArrayList<>();

                if (servers == null) {
                    return true;
                }

                for (Item item : (List<Item>) servers) {
                    if (item.getTitle().toLowerCase().contains(s.toLowerCase())) {
                        filteredList.add(item);
                    }
                }

                if (filteredList.isEmpty()) {
                    return true;
                }

                // The same list object is narrowed, so a second search looks only within the
                // previous results until an empty query reloads them all.
                servers.clear();
                servers.addAll(filteredList);
                serverAdapter.notifyDataSetChanged();
                return false;
            }
        });

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always closes an expanded search.
        collapseSearch();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Let the search view use the full available width
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        if (searchView != null) {
            // Integer.MAX_VALUE lets the expanded search take all the width the toolbar offers.
            searchView.setMaxWidth(Integer.MAX_VALUE);
        }

        LinearLayout linearLayout = searchView.findViewById(getResources().
                getIdentifier("android:id/search_bar", null, null));
        // A LayoutTransition animates the search bar's children as they appear and disappear while
        // the view expands.
        linearLayout.setLayoutTransition(new LayoutTransition());

        ImageView imageView = (ImageView) searchView.findViewById(getResources().
                getIdentifier("android:id/search_button", null, null));
        // Replaces the default search icon with the app's own drawable on each prepare.
        imageView.setImageResource(R.drawable.ic_search_icon);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the release in openUrl so the component is held again while this screen is
        // visible.
        getComponent().retain();
        presenter.resume(this);
        // The location check repeats on every resume, so a change made in system settings is
        // picked up on return.
        requestLocationUpdates();
        toolbarTitle.setText(("")); 
    }

    @Override
    protected Class getPresenterClass() {
        return GalleryPresenter.class;
    }

    @Override
    public void showItems(List list) {
        // Each call keeps the new list and builds a fresh adapter over it.
        servers = list;
        serverAdapter = VrTileAdapter.create(this, list);
        serverRecycler.setAdapter((VrTileAdapter) serverAdapter);

        hasValidServerKey(deepLinkSession);

        if (servers != null && servers.size() > 0) {

            // Open the server that the deep link points to
            if (DeeplinkUtils.Companion.isNonEmptyString(deepLinkKey)) {
                // A deep-link key takes precedence: the first tile whose label equals it exactly
                // runs its action, and the key is cleared before returning.
                for (Item item : (List<Item>) servers) {
                    if (item.getLabel().equals(deepLinkKey)) {
                        item.getAction().run();
                        deepLinkKey = "";
                        return;
                    }
                }
            } else if (hasValidServerKey(deepLinkSession)) {
                String serverKey = deepLinkSession.getServerShortName();
                for (Item item : (List<Item>) servers) {
                    DeeplinkNavigation nav = item.getRoute();
                    if (hasValidServerKey(nav)) {
                        if (item.getSubtitle().equals(serverKey)) {
                            item.getAction().run();
                            deepLinkSession = null;
                            return;
                        }
                    }
                }
            }
        }

        // Reached when nothing matched or the list was empty; EC users then go to the advanced
        // search with the pending values, which are cleared first, while other users keep them
        // pending.
        if (DeeplinkUtils.Companion.hasServerKeyOrNavigation(deepLinkKey,deepLinkSession)) {
            UserProfile2 user = Database.getInstance(this).getWeatherDao().getCurrentUser();
            if (user.isEcUser()) {
                Intent advanceSearchIntent =
                        EcUserSearchActivity.createIntent(this
                                , user.getTimezone()
                                , deepLinkKey
                                , deepLinkSession);
                deepLinkSession = null;
                deepLinkKey = "";
                startActivity(advanceSearchIntent);
            }
        }
    }

    @Override
    public void notifyDataChanged() {
        // A SyncManager is created and the sync dialog is then shown with an empty tag.
        SyncManager.create(this);
        new SyncDialog().show(getSupportFragmentManager(), "");
    }

    @Override
    public boolean isViewDetached() {
        final UserProfile2 user = UserProfile2.load(this);
        // True only for a stored user whose username equals "demo" in any letter case; false when
        // no user is stored.
        return user != null && user.getUsername().equalsIgnoreCase("demo");
    }
}

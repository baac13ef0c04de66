/*
 * Presenter for the multifactor login steps. login() sends a push token and a second factor to
 * AuthService.verify. Its handlers then either show the floor plan for the returned profile or set
 * the display name. onVerifyComplete either routes to the multifactor prompt when the result
 * carries a redirect URL, or saves the user, stores the email-verified flag and looks up the
 * session user's projects. It opens the floor plan only when exactly one listing comes back. Both
 * request chains are kept in destroyOnDetach, and each view call casts the shared view field to
 * MultiFactorView.
 */
package multifactor;

import an.d_2;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiService;
import app.auth.LoginParams;
import app.auth.LoginParams2;
import app.auth.LoginPresenter;
import app.auth.LoginResult;
import app.image.dao.AppState;
import app.image.dao.Listing;
import app.image.dao.UserProfile2;
import app.navigation.ResourceTokenManager;
import app.scan.inject.ScanOptions;
import app.util.SharedPrefsUtil;

import authapi.AuthService;

import authmodel.AuthResponse;

import app.lookup.ObjectLookup;

import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.download.ProjectDownloader;
import com.cysatro.vrsitetour.data_manager.local.Database;

import scheduling.Schedulers;

import java.util.List;

import vm.w_2;

public class MultiFactorPresenter extends LoginPresenter implements MultiFactorContract {

    private final ObjectLookup sessionRepository;
    private final AuthService authService;
    /**
     * Set once in the constructor from the application context held by App's component.
     * onFloorPlansLoaded reads it through the image DAO and onVerifyComplete writes through the
     * weather DAO.
     */
    private Database database;

    MultiFactorPresenter(
            LoginPresenter.PresenterBuilder argsPresenterBuilder,
            ObjectLookup sessionRepository,
            AuthService authService) {
        super(argsPresenterBuilder);
        this.sessionRepository = sessionRepository;
        this.authService = authService;
        this.database = Database.getInstance(App.getInstance().getComponent().getContext());
    }

    @Override
    protected void onAuthRequiredStep(LoginParams2 params) {
        login(params.getPushToken(), params.getUsername());
    }

    @Override
    protected void submitEnteredCode(LoginResult pending, String code) {

    }

    @Override
    protected void setFingerprintVisible(boolean visible) {
        super.setFingerprintVisible(visible);
    }

    private void routeToMultiFactor(LoginResult pending) {
        ((MultiFactorView)view).showMultiFactorPrompt(pending);
    }

    public void login(String pushToken, String secondFactor) {
        // Notifications are turned on before the request, and both handlers turn them off again,
        // so the flag stays on only while verify has not answered.
        if(view == null) return;
        ((MultiFactorView)view).setNotificationsEnabled(true);
        d_2<AuthResponse> loginSuccess = new d_2<AuthResponse>() {
            @Override public void a(AuthResponse loginResult) {
                ((MultiFactorView)view).setNotificationsEnabled(false);
                // On success the profile's floor plan is shown and the error is cleared by passing
                // null. Otherwise only the display name is set and no error is shown.
                if (loginResult.isSuccess()) {
                    ((MultiFactorView)view).showFloorPlan(loginResult.getProfile());
                    ((MultiFactorView)view).showError(null);
                } else {
                    ((MultiFactorView)view).setDisplayName(loginResult.getDisplayName());
                }
            }
        };
        d_2<Throwable> loginError = new d_2<Throwable>() {
            @Override public void a(Throwable error) {
                ((MultiFactorView)view).setNotificationsEnabled(false);
                error.printStackTrace();
            }
        };
        // The chain is built with Schedulers.background() and then Schedulers.main(), and the two
        // handlers are passed to B. Its result joins destroyOnDetach like the chain in
        // onVerifyComplete.
        destroyOnDetach.add(authService.verify(pushToken, secondFactor)
                .D(Schedulers.background())
                .v(Schedulers.main())
                .B(loginSuccess, loginError));

    }

    /**
     * Called from the lambda in onVerifyComplete with the value it receives. It returns whatever
     * fetchProjects gives for this downloader.
     */
    private static w_2 createDownloadObservable(
            ProjectDownloader projectDownloader, Integer projectId) {
        return projectDownloader.fetchProjects();
    }

    /**
     * Opens the floor plan only when the result is non-null, reports success and holds a non-null
     * list of exactly one listing. Before opening, that listing's count is replaced by the count
     * of the stored Listing with the same title. Any other case shows deviceName as the error. For
     * example, a successful result with two listings leads to showError(deviceName).
     */
    private void onFloorPlansLoaded(String deviceName, ScanOptions sceneAdminInfo,
                                    Throwable imageDownloadError) {
        if(sceneAdminInfo != null && sceneAdminInfo.isSuccess()) {
            List<Listing> project = sceneAdminInfo.getItems();
            if(project != null && project.size() == 1) {
                Listing temp = database.getImageDao().findByTitle(project.get(0).getTitle());
                project.get(0).setCount(temp.getCount());
                ((MultiFactorView)view).openFloorPlan(project.get(0));
            } else {
                ((MultiFactorView)view).showError(deviceName);
            }

        } else {
            ((MultiFactorView)view).showError(deviceName);
        }
    }

    @Override
    protected void onVerifyComplete(LoginResult pending, String deviceName) {
        if(view == null) return;
        // A non-null, non-empty redirect URL routes to the multifactor prompt and ends the method.
        // An empty string counts as no redirect.
        if(pending.getRedirectUrl() != null && !pending.getRedirectUrl().isEmpty()) {
            routeToMultiFactor(pending);
        } else {
            LoginParams user = pending.getUser();

            String userDeviceName = user.getDeviceName();
            final UserProfile2 currentUser = UserProfile2.fromAccount(user);
            ((MultiFactorView)view).showFloorPlan(currentUser);
            // Declared without a value but assigned exactly once in each branch, so it is
            // effectively final and the lambda at the end can capture it.
            String tourDeviceName;
            // String.replace swaps literal text, every occurrence. For a template "Tour/%1%" and a
            // user device named "Pad", fingerprint users get "Tour" and others get "Tour/Pad".
            if (user.getFingerprintEnabled()) {
                tourDeviceName = deviceName.replace("/%1%", "");
            } else {
                tourDeviceName = deviceName.replace("%1%", userDeviceName);
            }

            // The resolved name is set on the profile before it is stored through the weather DAO
            // and made AppState's current user.
            currentUser.setDeviceName(tourDeviceName);

            database.getWeatherDao().insert(currentUser);
            AppState.getInstance().setCurrentUser(currentUser);

            // The private "SharedPrefFile" preferences record, under "enabledMultiFactor", whether
            // the pending result's email is verified.
            SharedPreferences sharedPreferences = App.getInstance().getComponent().getContext().getSharedPreferences("SharedPrefFile", Context.MODE_PRIVATE);
            SharedPrefsUtil.Companion.writeBoolean("enabledMultiFactor", pending.isEmailVerified(), sharedPreferences);

            // Projects are looked up by the username held in the component's session.
            String projectAdminName = App.getInstance().getComponent().getSession().getUsername();

            ApiService apiService = App.getInstance().getComponent().getApiService();
            ProjectDownloader projectDownloader = new ProjectDownloader(App.getInstance().getComponent().getContext(), apiService);
            // The value handed to the first lambda is cast to Integer and the one handed to the
            // last to ScanOptions. Either cast throws ClassCastException if the chain delivers
            // another type. The last lambda passes tourDeviceName on to be shown on failure.
            destroyOnDetach.add(ResourceTokenManager.Companion.fetchProjectId(projectAdminName)
                    .o(imageAdminInfoId -> createDownloadObservable(projectDownloader, (Integer) imageAdminInfoId))
                    .v(xm.a_2.a())
                    .D(sn.a_2.c())
                    .z((e, err) -> onFloorPlansLoaded(tourDeviceName, (ScanOptions) e, (Throwable) err))
            );
        }
    }

}

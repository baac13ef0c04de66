/*
 * Implements the account operations over the app's HTTP client and API repository, both fetched
 * from the App singleton at construction. observeUser chains two requests, first the dashboard and
 * then the settings link it names. It maps the second reply to UserData and stores the update URL
 * along the way. changePassword posts to that URL, so it depends on observeUser having emitted
 * first. logout and deleteAccount start from a response supplied by ApiRepo and hand it to
 * LogoutAction or PasswordConfirmAction for the follow-up call.
 */
package account.security;

import android.content.Context;

import app.api.ApiResult;
import app.api.ApiService;
import app.core.PreferenceStore;
import app.image.dao.UserProfile2;
import app.repo.ApiRepo;
import app.rx.AppSchedulers;
import app.view.LogoutInteractorImpl;

import com.cysatro.vrsitetour.application.App;

import io.Function1;

import jo.Intrinsics;
import jo.Lambda;

import org.json.JSONObject;

import so.StringsKt;

import vm.Completable;
import vm.CompletableSource;
import vm.Observable;
import vm.Single;
import vm.SingleSource;

public final class UserRepositoryImpl implements UserRepository {

    private final PreferenceStore appPreferences;

    private final ApiRepo apiRepo;

    private final Context context;

    private final ApiService httpClient;

    // Only known once observeUser has loaded the profile
    private String updateAPI;

    private final UserProfile2 currentUser;

    /**
     * Every dependency is read once from the App singleton here, so currentUser is the profile in
     * place when the repository is built.
     */
    public UserRepositoryImpl() {
        ApiService httpClient = App.getInstance().getAppComponent().getHttpClient();
        Intrinsics.e(httpClient, "getInstance()\n        .a\u2026onent\n        .httpClient");
        this.httpClient = httpClient;
        UserProfile2 currentUser = App.getInstance().getUserComponent().getCurrentUser();
        Intrinsics.e(currentUser, "getInstance()\n        .u\u2026nent\n        .currentUser");
        this.currentUser = currentUser;
        Context applicationContext = App.getInstance().getAppComponent().getApplicationContext();
        Intrinsics.e(applicationContext, "getInstance()\n        .a\u2026      .applicationContext");
        this.context = applicationContext;
        this.appPreferences = new PreferenceStore(this.context);
        ApiRepo apiRepo = App.getInstance().getAppComponent().getApiRepo();
        Intrinsics.e(apiRepo, "getInstance().appComponent.apiRepo");
        this.apiRepo = apiRepo;
    }

    /**
     * Static setter used by the inner UserDataMapper to store the update URL on the outer
     * instance.
     */
    public static final void setUpdateAPI(UserRepositoryImpl repository, String updateAPI) {
        repository.updateAPI = updateAPI;
    }

    /**
     * The four map helpers below call a Function1's e and cast its result to the type the chain
     * expects; a mapper returning another type fails with ClassCastException.
     */
    private static final SingleSource mapDeleteAccount(Function1 tmp0, Object p0) {
        Intrinsics.f(tmp0, "$tmp0");
        return (SingleSource) tmp0.e(p0);
    }

    private static final SingleSource mapDashboardLink(Function1 tmp0, Object p0) {
        Intrinsics.f(tmp0, "$tmp0");
        return (SingleSource) tmp0.e(p0);
    }

    private static final UserData mapUserData(Function1 tmp0, Object p0) {
        Intrinsics.f(tmp0, "$tmp0");
        return (UserData) tmp0.e(p0);
    }

    private static final CompletableSource mapLogout(Function1 tmp0, Object p0) {
        Intrinsics.f(tmp0, "$tmp0");
        return (CompletableSource) tmp0.e(p0);
    }

    @Override
    public Completable logout() {
        LogoutInteractorImpl interactor = new LogoutInteractorImpl(this.httpClient);
        // Reads FIREBASE_ID from the userInfo preferences opened with mode 0, which is
        // Context.MODE_PRIVATE; when nothing is stored, the default is passed on.
        String string = this.context.getSharedPreferences("userInfo", 0).getString("FIREBASE_ID", "");
        Single responses = this.apiRepo.logoutResponses();
        Function1 mapper = new LogoutAction(interactor, string);
        // Each logout response goes through LogoutAction, which either calls the interactor or
        // yields a failed Completable; the background scheduler is passed before the main-thread
        // one.
        Completable completable = responses.p(v -> mapLogout(mapper, v))
            .l(AppSchedulers.getBackgroundScheduler())
            .h(AppSchedulers.getMainThreadScheduler());
        Intrinsics.e(completable, "logoutInteractor: Logout\u2026getMainThreadScheduler())");
        return completable;
    }

    @Override
    public Single deleteAccount(String password) {
        Intrinsics.f(password, "password");
        Single responses = this.apiRepo.deleteAccountResponses();
        // The mapper receives this repository so it can reach the HTTP client for the confirmation
        // request.
        Function1 mapper = new PasswordConfirmAction(password, this);
        Single single = responses.o(v -> mapDeleteAccount(mapper, v))
            .D(AppSchedulers.getBackgroundScheduler())
            .v(AppSchedulers.getMainThreadScheduler());
        Intrinsics.e(single, "override fun deleteAccou\u2026nThreadScheduler())\n    }");
        return single;
    }

    @Override
    public Single changePassword(String email, String currentPassword, String newPassword) {
        try {
            Intrinsics.f(email, "email");
            Intrinsics.f(currentPassword, "currentPassword");
            Intrinsics.f(newPassword, "newPassword");
            // updateAPI stays null until UserDataMapper has run, so calling this before
            // observeUser has emitted takes this branch.
            if (this.updateAPI == null) {
                Intrinsics.q("updateAPI");
            }
            // When StringsKt.s holds for the stored URL, a message result is returned at once and
            // no request is sent.
            if (StringsKt.s(this.updateAPI)) {
                Single failure = Single.t(ApiResult.ofMessage(""));
                Intrinsics.e(failure, "just(NetworkResponse.genericFailure(\"\"))");
                return failure;
            }
            // The JSON body carries three keys, Email, CurrentPassword and Password, and the last
            // one holds the new password.
            JSONObject json = new JSONObject();
            json.put("Email", email);
            json.put("CurrentPassword", currentPassword);
            json.put("Password", newPassword);
            ApiService.Request request = new ApiService.Request.RequestBuilder()
                .setData(ApiService.ResponseData.fromJson(json))
                .setUrl(this.updateAPI)
                .build();
            Single single = this.httpClient.fetch(request)
                .D(AppSchedulers.getBackgroundScheduler())
                .v(AppSchedulers.getMainThreadScheduler());
            Intrinsics.e(single, "httpClient\n            .\u2026getMainThreadScheduler())");
            return single;
        } catch (Throwable thrown) {
            // JSONException from put is checked, so it is rethrown unchanged without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Observable observeUser() {
        // The first request goes to the dashboard URL stored on the current user profile; its
        // reply only supplies the next URL.
        ApiService.Request dashboardRequest = ApiService.Request.forUrl(this.currentUser.getDashboardApi());
        Intrinsics.e(dashboardRequest, "fromUrl(user.dashboardApi)");
        Single dashboard = this.httpClient.post(dashboardRequest);
        Function1 linkMapper = new DashboardLinkMapper();
        // Second hop: DashboardLinkMapper posts to the settings link found in the dashboard reply.
        Single settings = dashboard.o(v -> mapDashboardLink(linkMapper, v));
        Function1 userMapper = new UserDataMapper();
        // UserDataMapper turns the settings reply into UserData and, as a side effect, stores the
        // update URL that changePassword needs.
        Observable observable = settings.u(v -> mapUserData(userMapper, v))
            .I()
            .O(AppSchedulers.getBackgroundScheduler())
            .G(AppSchedulers.getMainThreadScheduler());
        Intrinsics.e(observable, "observable");
        return observable;
    }

    public final PreferenceStore getAppPreferences() {
        return this.appPreferences;
    }

    public final ApiService getHttpClient() {
        return this.httpClient;
    }

    public final UserProfile2 getCurrentUser() {
        return this.currentUser;
    }

    // Rethrows checked JSON errors without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException only so callers can write throw sneakyThrow(...) and
        // end the method there; the call itself never returns normally.
        throw (T) thrown;
    }

    private final class DashboardLinkMapper extends Lambda implements Function1 {
        DashboardLinkMapper() {
            super(1);
        }

        public final SingleSource toLink(ApiResult response) {
            try {
                Intrinsics.f(response, "response");
                // The link sits at Public.Header.User.Data.Settings.Link. getJSONObject and
                // getString throw JSONException when any level is missing, and that exception
                // leaves this mapper through sneakyThrow.
                final ApiService.Request request = ApiService.Request.forUrl(
                    ((JSONObject) response.getData())
                        .getJSONObject("Public")
                        .getJSONObject("Header")
                        .getJSONObject("User")
                        .getJSONObject("Data")
                        .getJSONObject("Settings")
                        .getString("Link")
                );
                // Posts to the link with the outer repository's client, so the result is the
                // settings reply that UserDataMapper reads.
                return getHttpClient().post(request);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public Object e(Object p0) {
            return toLink((ApiResult) p0);
        }
    }

    private final class UserDataMapper extends Lambda implements Function1 {
        UserDataMapper() {
            super(1);
        }

        public final UserData toUserData(ApiResult response) {
            try {
                Intrinsics.f(response, "response");
                final JSONObject userJSON = ((JSONObject) response.getData())
                    .getJSONObject("Public")
                    .getJSONObject("User");
                // UpdateAPI is read from Public and stored before any user field is read, so it is
                // kept even when a later getString throws.
                String updateApi = ((JSONObject) response.getData()).getJSONObject("Public").getString("UpdateAPI");
                Intrinsics.e(updateApi, "response.data\n          \u2026  .getString(\"UpdateAPI\")");
                UserRepositoryImpl.setUpdateAPI(UserRepositoryImpl.this, updateApi);
                String email = userJSON.getString("Email");
                Intrinsics.e(email, "userJSON.getString(\"Email\")");
                String firstName = userJSON.getString("NameFirst");
                Intrinsics.e(firstName, "userJSON.getString(\"NameFirst\")");
                String lastName = userJSON.getString("NameLast");
                Intrinsics.e(lastName, "userJSON.getString(\"NameLast\")");
                // The password is not in the reply; it is the second entry of the locally saved
                // keys, so an array shorter than two throws.
                String password = getAppPreferences().getSavedKeys()[1];
                Intrinsics.e(password, "appPreferences.userCredentials[1]");
                String mobileNumber = userJSON.getString("Cell");
                Intrinsics.e(mobileNumber, "userJSON.getString(\"Cell\")");
                return new UserData(email,
                    firstName,
                    lastName,
                    password,
                    mobileNumber,
                    getCurrentUser().isEcUser(),
                    userJSON.optBoolean("Admin", false));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public Object e(Object p0) {
            return toUserData((ApiResult) p0);
        }
    }

}

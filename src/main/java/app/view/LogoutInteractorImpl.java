package app.view;

import app.api.ApiResult;
import app.api.ApiService;

import vm.Completable;

/**
 * Sends the logout request (%1% in the address is the Firebase device id); completes when the
 * server accepts it, fails with its message otherwise.
 */
public class LogoutInteractorImpl implements LogoutInteractor {
    private final ApiService api;

    public LogoutInteractorImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Completable logout(String url, String firebaseId) {
        String address = url.replace("%1%", firebaseId == null ? "" : firebaseId);
        return Completable.wrap(api.post(ApiService.Request.forUrl(address)).flatMapCompletable(result ->
                ((ApiResult) result).isSuccess() ? io.reactivex.Completable.complete()
                        : io.reactivex.Completable.error(new Throwable(((ApiResult) result).getErrorMessage()))));
    }
}

/*
 * Turns a logout API response into the logout step: a successful response passes its URL and the
 * firebaseId given at construction to the interactor, and any other response becomes a failed
 * Completable carrying "Unable to logout.".
 */
package account.security;

import app.repo.ApiResponse;
import app.view.LogoutInteractor;

import io.Function1;

import jo.Intrinsics;
import jo.Lambda;

import vm.Completable;
import vm.CompletableSource;

final class LogoutAction extends Lambda implements Function1 {
    final LogoutInteractor interactor;
    final String firebaseId;

    LogoutAction(LogoutInteractor interactor, String firebaseId) {
        super(1);
        this.interactor = interactor;
        this.firebaseId = firebaseId;
    }

    public final CompletableSource handleLogout(ApiResponse response) {
        Intrinsics.f(response, "response");
        return response.isSuccessful()
                ? interactor.logout(response.getUrl(), firebaseId)
                : Completable.f(new Throwable("Unable to logout."));
    }

    /**
     * Untyped entry point used by the mapping chain; it casts the argument to ApiResponse, so any
     * other type raises ClassCastException.
     */
    @Override
    public Object e(Object p0) {
        return handleLogout((ApiResponse) p0);
    }
}

/*
 * Handles the secondary-auth reply for one login result. On success it installs a
 * VerifyFallbackCallback as the presenter's retry callback and passes the data to the view's
 * setAvatarUrl; otherwise it asks the presenter for the fallback code right away.
 */
package app.auth;

import functions.Consumer;

import data.AuthResponse;

class VerifyObserver implements Consumer<AuthResponse> {

    final LoginPresenter presenter;
    final LoginResult result;
    final boolean rememberMe;

    VerifyObserver(LoginPresenter presenter, LoginResult result, boolean rememberMe) {
        this.presenter = presenter;
        this.result = result;
        this.rememberMe = rememberMe;
    }

    @Override
    public void accept(AuthResponse authResponse) {
        if (authResponse.isSuccess()) {
            LoginPresenter.setRetryCallback(presenter, new VerifyFallbackCallback(this));
            ((ProfileView) LoginPresenter.getView(presenter)).setAvatarUrl(authResponse.getData());
        } else {
            LoginPresenter.invokeFallbackCode(presenter);
        }
    }

}

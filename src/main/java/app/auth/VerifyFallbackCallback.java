/*
 * Turns the two retry choices into presenter calls, using the result and remember-me flag captured
 * by the VerifyObserver that created it: retry reruns performRequest and fallback fetches the
 * fallback code.
 */
package app.auth;

class VerifyFallbackCallback implements LoginPresenter.RetryCallback {

    final VerifyObserver verifyObserver;

    VerifyFallbackCallback(VerifyObserver observer) {
        verifyObserver = observer;
    }

    @Override
    public void onRetry() {
        LoginPresenter.retryPerformRequest(verifyObserver.presenter,
                verifyObserver.result, verifyObserver.rememberMe);
    }

    @Override
    public void onFallback() {
        LoginPresenter.invokeFallbackCode(verifyObserver.presenter);
    }
}

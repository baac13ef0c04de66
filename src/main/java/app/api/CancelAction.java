/*
 * When run, cancels the call stored on its ApiCall, and does nothing while none has been stored.
 */
package app.api;

class CancelAction implements an.a_2 {

    final ApiCall apiCall;

    CancelAction(ApiCall apiCall) {
        this.apiCall = apiCall;
    }

    @Override
    public void run() {
        if (ApiCall.getCall(apiCall) != null)
            ApiCall.getCall(apiCall).cancel();
    }
}

/*
 * When a is given an emitter, builds a call from the client's shared httpClient, stores it on the
 * ApiCall and registers a ResponseCallback for that emitter.
 */
package app.api;

class ResponseSubscriber implements vm.v_2 {

    final ApiCall apiCall;
    final np.a0_2 request;

    ResponseSubscriber(ApiCall apiCall, np.a0_2 request) {
        this.apiCall = apiCall;
        this.request = request;
    }

    @Override
    public void a(vm.t_2 emitter) {
        // A null request, or an emitter whose d() is true, starts nothing.
        if (emitter.d() || request == null) {
            return;
        }

        // Stored before G registers the callback, so CancelAction can find the call.
        ApiCall.setCall(apiCall, ApiClient.getHttpClient(apiCall.apiClient).B(request));
        ApiCall.getCall(apiCall).G(new ResponseCallback(this, emitter));
    }
}

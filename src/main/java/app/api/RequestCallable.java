/*
 * When called, builds the concrete request from the ApiCall's description and returns
 * executeRequest's result, so request building happens inside the chain from ApiCall.create.
 */
package app.api;

import java.util.concurrent.Callable;

class RequestCallable implements Callable {

    final ApiCall apiCall;

    RequestCallable(ApiCall apiCall) {
        this.apiCall = apiCall;

    }
    @Override
    public vm.w_2 call() {
        return ApiCall.executeRequest(apiCall, ApiClient.createRequest(apiCall.apiClient, apiCall.request));
    }
}

/*
 * Bundles one request's client, request description, body parser and headers callback, and create
 * wires them into a vm.s_2. In that chain RequestCallable builds and sends the request,
 * ErrorMapper turns thrown IO errors into results, ErrorReporter sees each result, and
 * CancelAction cancels the stored call.
 */
package app.api;

class ApiCall implements ApiClient.CallFactory {


    final ApiClient apiClient;
    final ApiService.Request request;
    final ApiClient.BodyParser parser;
    final ApiClient.HeadersCallback headersCallback;
    /**
     * Null until ResponseSubscriber stores it, which is why CancelAction checks for null first.
     */
    private np.e_2 call;

    ApiCall(
             ApiClient apiClient,
            ApiService.Request request,
            ApiClient.BodyParser parser, ApiClient.HeadersCallback headersCallback) {

        this.apiClient = apiClient;
        this.request = request;
        this.parser = parser;
        this.headersCallback = headersCallback;
    }

    static np.e_2 getCall(ApiCall apiCall) {
        return apiCall.call;
    }

    static void setCall(ApiCall apiCall, np.e_2 call) {
        apiCall.call = call;
    }

    static vm.s_2 executeRequest(ApiCall apiCall, np.a0_2 request) {
        return apiCall.createObservable(request);
    }

    private vm.s_2 createObservable(np.a0_2 request) {

        return vm.s_2.g(new ResponseSubscriber(this, request));
    }


    @Override
    public vm.s_2 create() {
        return vm.s_2.h(new RequestCallable(this))
                .w(new ErrorMapper(this))
                .k(a9.c_2.a()).l(new ErrorReporter(this))
                .i(new CancelAction(this));
    }


}

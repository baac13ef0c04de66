/*
 * Receives the outcome of one dispatched call and hands the emitter a single ApiResult or error.
 * Transport failures go to onError. A response whose G() is true and that has a body is parsed by
 * the ApiCall's parser, and any other response becomes an HTTP_ERROR result. Each emit is skipped
 * when emitter.d() is true.
 */
package app.api;

import java.io.IOException;
import java.util.Map;

class ResponseCallback implements np.f_2 {

    final ResponseSubscriber responseSubscriber;
    final vm.t_2 emitter;

    ResponseCallback(ResponseSubscriber responseSubscriber, vm.t_2 emitter) {
        this.responseSubscriber = responseSubscriber;
        this.emitter = emitter;
    }

    /**
     * Passes the IOException to emitter.onError unless call.I() or emitter.d() is true.
     */
    @Override
    public void a(np.e_2 call, IOException e) {
        if (call.I() || emitter.d() || emitter.d()) {
            return;
        }
        emitter.onError(e);
    }

    @Override
    public void b(np.e_2 call, np.c0_2 response) {
        if (call.I() || emitter.d()) {
            return;
        }
        np.d0_2 responseBody = response.a();

        // Parsing is tried only when response.G() is true and a body exists; all else takes the
        // HTTP_ERROR path.
        if (response.G() && responseBody != null) {
            ApiClient.ParseResult result = responseSubscriber.apiCall.parser.parse(responseBody);
            // A null parsed body becomes a PARSING_OR_TRANSFORMATION_ERROR result carrying the
            // parser's error, e.g. JSON_STRING_EMPTY, with the status code as text, e.g. "200".
            if (result.getBody() == null) {
                if (emitter.d()) return;
                ApiResult apiResult = new ApiResult.ApiResultBuilder()
                        .setSuccess(false)
                        .setData(null).setRequest(responseSubscriber.apiCall.request)
                        .setErrorType(ErrorType.PARSING_OR_TRANSFORMATION_ERROR)
                        .setHttpStatusCode("" + response.l())
                        .setErrorTitle("FAILED_TO_TRANSFORM_DATA")
                        .setErrorMessage(result.getError())
                        .build();
                emitter.a(apiResult);
                return;
            } else {
                np.t_2 headers = response.z();
                // Headers reach the callback only after a successful parse and only when the map
                // is non-empty.
                if (responseSubscriber.apiCall.headersCallback != null && headers != null) {
                    Map headerMap = ApiClient.toHeaderMap(headers);
                    if (!headerMap.isEmpty())
                        responseSubscriber.apiCall.headersCallback.onHeaders(headerMap);
                }
            }
            // Checked again because the headers callback ran in between.
            if (emitter.d()) return;
            ApiResult apiResult = new ApiResult.ApiResultBuilder()
                    .setSuccess(true)
                    .setData(result.getBody()).setRequest(responseSubscriber.apiCall.request)
                    .setErrorType(ErrorType.SUCCESS)
                    .setHttpStatusCode("" + response.l())
                    .setErrorTitle("No Error")
                    .setErrorMessage("No Error")
                    .build();
            emitter.a(apiResult);
        } else {
            // Keeps whatever the parser could read as data, null when the body is missing or
            // unparseable, and takes the message from response.H().
            if (emitter.d()) return;
            ApiResult.ApiResultBuilder apiResultBuilder =
                    new ApiResult.ApiResultBuilder();
            Object body = null;
            if (responseBody != null) {
                ApiClient.ParseResult result;
                result = responseSubscriber.apiCall.parser.parse(responseBody);
                if (result != null)
                    body = result.getBody();
            } else
                apiResultBuilder.setErrorTitle("Response has no body");

            ApiResult apiResult = apiResultBuilder
                    .setSuccess(false)
                    .setData(body).setRequest(responseSubscriber.apiCall.request)
                    .setErrorType(ErrorType.HTTP_ERROR)
                    .setHttpStatusCode("" + response.l())
                    .setErrorTitle("Http Error")
                    .setErrorMessage(response.H())
                    .build();
            emitter.a(apiResult);
        }
    }
}

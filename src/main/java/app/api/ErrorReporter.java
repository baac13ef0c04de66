/*
 * Passes failed results to b9.c_2.a().a, each as a new Exception built from the result's toString,
 * according to the request's error code list.
 */
package app.api;

class ErrorReporter implements an.d_2 {

    final ApiCall apiCall;

    ErrorReporter(ApiCall apiCall) {
        this.apiCall = apiCall;
    }

    @Override
    public void a(Object o) {
        report((ApiResult) o);
    }

    public void report(ApiResult apiResult) {
        // Successful results, and requests whose getErrorCodes() is null, are never reported.
        if (apiResult.isSuccess() ||
                apiCall.request.getErrorCodes() == null) return;

        // Every branch here reports, so any listed type is passed on.
        if (apiCall.request.getErrorCodes().contains(apiResult.getErrorType())) {
            if (apiResult.getErrorType() == ErrorType.CONNECTION_ERROR)
                b9.c_2.a().a(new Exception(apiResult.toString()));
            else if (apiResult.getErrorType() == ErrorType.HTTP_ERROR)
                b9.c_2.a().a(new Exception(apiResult.toString()));
            else if (apiResult.getErrorType() == ErrorType.PARSING_OR_TRANSFORMATION_ERROR)
                b9.c_2.a().a(new Exception(apiResult.toString()));
            else
                b9.c_2.a().a(new Exception(apiResult.toString()));
        }
        else {
            // Unlisted types are skipped, except parsing failures.
            if (apiResult.getErrorType() == ErrorType.PARSING_OR_TRANSFORMATION_ERROR)
                b9.c_2.a().a(new Exception(apiResult.toString()));
        }

        // UNKNOWN is reported whether listed or not.
        if (apiResult.getErrorType() == ErrorType.UNKNOWN)
            b9.c_2.a().a(new Exception(apiResult.toString()));
    }
}

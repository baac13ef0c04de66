/*
 * Converts an error thrown in the chain from ApiCall.create into a failed ApiResult. Only
 * IOExceptions are converted, each with status code "0", null data and the ApiCall's request.
 */
package app.api;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;

class ErrorMapper implements an.e_2 {

    final ApiCall apiCall;

    ErrorMapper(ApiCall apiCall) {
        this.apiCall = apiCall;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return toErrorResult((Throwable) o);
    }

    public ApiResult toErrorResult(Throwable throwable) throws Exception {
        // Anything else is wrapped in a new Exception and thrown again, so it still travels as an
        // error.
        if (throwable instanceof IOException == false)
            throw new Exception(throwable);

        // Title is the simple class name, then toString on the next line; the message is the whole
        // stack trace as one string.
        String errorTitle = (throwable.getClass().getSimpleName() + "\n" + throwable.toString());
        String errorMessage = (throwable.getStackTrace() == null ? "Threw an IO exception" :
                Arrays.toString(throwable.getStackTrace()));

        ApiResult.ApiResultBuilder apiResultBuilder =
                new ApiResult.ApiResultBuilder();

        // Unknown host and socket timeout count as CONNECTION_ERROR; any other IOException, such
        // as a refused connection, is UNKNOWN.
        if (throwable instanceof UnknownHostException ||
                throwable instanceof SocketTimeoutException)
            apiResultBuilder.setErrorType(ErrorType.CONNECTION_ERROR);
        else
            apiResultBuilder.setErrorType(ErrorType.UNKNOWN);

        apiResultBuilder.setSuccess(false)
                .setData(null).setRequest(apiCall.request)
                .setHttpStatusCode("" + 0)
                .setErrorTitle(errorTitle)
                .setErrorMessage(errorMessage);

        return apiResultBuilder.build();
    }

}

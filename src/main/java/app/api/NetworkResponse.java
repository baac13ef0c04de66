package app.api;

import app.core.Result;

/**
 * A call's outcome as the sign-up code names it; every one is an ApiResult.
 */
public abstract class NetworkResponse extends Result {

    NetworkResponse(boolean success) {
        super(success);
    }

    public static NetworkResponse ofMessage(String message) {
        return ApiResult.ofMessage(message);
    }

    public abstract Object getData();

    public abstract String getErrorMessage();
}

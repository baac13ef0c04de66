/*
 * Immutable outcome of an API call: a success flag passed to the NetworkResponse superclass, a
 * payload, error details and the Request it came from. Instances are made through
 * ApiResultBuilder, whose static accessors let the private constructor copy each field. ofMessage
 * is a shortcut for a failure that carries only a message. Getters replace null or empty error
 * fields with fixed placeholder text, and toString joins them with the URL and a shortened payload
 * into a multi-line description.
 */
package app.api;

import app.core.Result;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiResult extends NetworkResponse {
    private final Object data;
    private final String errorMessage;
    private final String errorTitle;
    private final ErrorType errorType;
    private final String httpStatusCode;
    private final ApiService.Request request;

    /**
     * Reads each field through the builder's static accessors; fields never set stay at Java
     * defaults, so success is false and the rest are null.
     */
    private ApiResult(ApiResultBuilder builder) {
        super(ApiResultBuilder.successOf(builder));
        this.data = ApiResultBuilder.dataOf(builder);
        this.request = ApiResultBuilder.requestOf(builder);
        this.errorType = ApiResultBuilder.errorTypeOf(builder);
        this.httpStatusCode = ApiResultBuilder.httpStatusCodeOf(builder);
        this.errorTitle = ApiResultBuilder.errorTitleOf(builder);
        this.errorMessage = ApiResultBuilder.errorMessageOf(builder);
    }




    private boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    @Override
    public String toString() {
        boolean success = this.isSuccess();
        String url = "No url available";
        // A null request, or a null or empty URL, leaves the "No url available" text.
        if(this.request != null && !this.isNullOrEmpty(this.request.getUrl())) {
            url = this.request.getUrl();
        }

        String description = success
                ? "Successfully hit this Api: " + url + " \n"
                : "Error when hitting this Api: " + url + " \n";

        // These lines go through the getters, so missing values print as placeholders; for
        // example, a null errorType prints UNKNOWN.
        description += "Error Type: " + this.getErrorType() + " \n";
        description += "HttpStatusCode: " + this.getHttpStatusCode() + " \n";
        description += "ErrorTitle: " + this.getErrorTitle() + " \n";
        description += "ErrorMessage: " + this.getErrorMessage() + " \n";

        String resultData = null;

        // Only JSONObject, JSONArray and String payloads become text; any other type, such as an
        // Integer, leaves resultData null and prints as "Java Null" even though data is set.
        if(this.data != null) {
            if(this.data instanceof JSONObject) {
                resultData = ((JSONObject)this.data).toString();
            } else if(this.data instanceof JSONArray) {
                resultData = ((JSONArray)this.data).toString();
            } else if(this.data instanceof String) {
                resultData = (String)this.data;
            }
        }

        if(resultData == null) {
            description = description + "Data: Java Null \n";
        } else if(resultData.isEmpty()) {
            description = description + "Data: Empty \n";
        } else {
            // Caps the payload at 200 characters: a 500-character JSON string prints its first
            // 200, and a 50-character one prints whole.
            description = description + "Data: " + resultData.substring(0, Math.min(200, resultData.length())) + " \n";
        }

        return description;
    }

    public Object getData() {
        return this.data;
    }

    /**
     * Never returns null: both null and "" give the placeholder.
     */
    public String getErrorMessage() {
        return this.isNullOrEmpty(this.errorMessage) ? "No Error Message Available" : this.errorMessage;
    }

    public String getErrorTitle() {
        return this.isNullOrEmpty(this.errorTitle) ? "No Error Title Available" : this.errorTitle;
    }

    public ErrorType getErrorType() {
        return this.errorType == null ? ErrorType.UNKNOWN : this.errorType;
    }

    public String getHttpStatusCode() {
        return this.isNullOrEmpty(this.httpStatusCode) ? "No Http Status Code Available" : this.httpStatusCode;
    }

    public ApiService.Request getRequest() {
        return this.request;
    }

    /**
     * The empty title given here still reads back as "No Error Title Available". The result has no
     * request or status code, so toString prints "No url available".
     */
    public static ApiResult ofMessage(String message) {
        return new ApiResultBuilder().setSuccess(false)
                .setErrorType(ErrorType.UNKNOWN)
                .setErrorTitle("")
                .setErrorMessage(message)
                .setData(null)
                .build();
    }

    /**
     * Mutable builder with no checks: each setter overwrites its field and returns this for
     * chaining, and build may be called with nothing set.
     */
    public static final class ApiResultBuilder {
        private boolean success;
        private Object data;
        private ErrorType errorType;
        private String httpStatusCode;
        private String errorTitle;
        private String errorMessage;
        private ApiService.Request request;

        /**
         * Read by the ApiResult constructor to copy the builder's state.
         */
        static Object dataOf(ApiResultBuilder instance) {
            return instance.data;
        }

        static String errorMessageOf(ApiResultBuilder instance) {
            return instance.errorMessage;
        }

        static String errorTitleOf(ApiResultBuilder instance) {
            return instance.errorTitle;
        }

        static ErrorType errorTypeOf(ApiResultBuilder instance) {
            return instance.errorType;
        }

        static String httpStatusCodeOf(ApiResultBuilder instance) {
            return instance.httpStatusCode;
        }

        static ApiService.Request requestOf(ApiResultBuilder instance) {
            return instance.request;
        }

        static boolean successOf(ApiResultBuilder instance) {
            return instance.success;
        }

        /**
         * Each call makes a new ApiResult from the current field values, so the builder can be
         * reused and later setter calls do not change results already built.
         */
        public ApiResult build() {
            return new ApiResult(this);
        }

        public ApiResultBuilder setData(Object data) {
            this.data = data;
            return this;
        }

        public ApiResultBuilder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public ApiResultBuilder setErrorTitle(String errorTitle) {
            this.errorTitle = errorTitle;
            return this;
        }

        public ApiResultBuilder setErrorType(ErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        public ApiResultBuilder setHttpStatusCode(String httpStatusCode) {
            this.httpStatusCode = httpStatusCode;
            return this;
        }

        public ApiResultBuilder setRequest(ApiService.Request request) {
            this.request = request;
            return this;
        }

        public ApiResultBuilder setSuccess(boolean success) {
            this.success = success;
            return this;
        }
    }
}

/*
 * Categories of ApiResult outcome, plus two fixed lists built from them.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

public enum ErrorType {

    UNKNOWN,


    CONNECTION_ERROR,


    HTTP_ERROR,


    PARSING_OR_TRANSFORMATION_ERROR,

    SUCCESS;

    /**
     * Every value except SUCCESS.
     */
    public static final List RETRYABLE_ERRORS = buildRetryableErrors();
    /**
     * Every failure type except CONNECTION_ERROR.
     */
    public static final List NON_CONNECTION_ERRORS = buildNonConnectionErrors();

    private static List buildRetryableErrors() {
        List retryableErrors = new ArrayList();
        retryableErrors.add(UNKNOWN);
        retryableErrors.add(CONNECTION_ERROR);
        retryableErrors.add(HTTP_ERROR);
        retryableErrors.add(PARSING_OR_TRANSFORMATION_ERROR);
        return retryableErrors;
    }

    private static List buildNonConnectionErrors() {
        List retryableErrors = new ArrayList();
        retryableErrors.add(UNKNOWN);
        retryableErrors.add(HTTP_ERROR);
        retryableErrors.add(PARSING_OR_TRANSFORMATION_ERROR);
        return retryableErrors;
    }
}

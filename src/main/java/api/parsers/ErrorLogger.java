/*
 * Wraps an error message in a new Exception and records it through CrashReporter.getInstance().
 */
package api.parsers;

import crash.CrashReporter;

public abstract class ErrorLogger {
    public static void logError(String errorStr) {
        Exception err = new Exception(errorStr);
        CrashReporter.getInstance().recordException(err);
    }
}

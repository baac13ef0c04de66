package bugreport;

import android.content.Context;

import app.core.AnalyticsUtils;

/**
 * Reports a failed sync to the analytics log.
 */
public final class BugReporter {
    private BugReporter() {
    }

    public static void sendBugReport(Context context, String message, String label) {
        try {
            AnalyticsUtils.companion.logBugReport(context, message, label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends caught exceptions to the crash reports (Crashlytics). crash.CrashReporter is the same class.
 */
public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    protected CrashReporter() {}

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    public void recordException(Throwable error) {
        report(error);
    }

    public void logException(Throwable error) {
        report(error);
    }
}

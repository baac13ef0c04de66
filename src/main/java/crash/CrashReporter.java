package crash;

/**
 * The crash reporter under the name some callers use: see app.crash.CrashReporter.
 */
public class CrashReporter extends app.crash.CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }
}

// Stand-in for Crashlytics' KeyValueBuilder (com.google.firebase.crashlytics.KeyValueBuilder), under the code's
// name: each key is set on the Crashlytics stand-in.
package rj;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class KeyValueBuilder {
    private final FirebaseCrashlytics crashlytics;

    public KeyValueBuilder(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public void key(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }

    public void key(String key, int value) {
        crashlytics.setCustomKey(key, String.valueOf(value));
    }
}

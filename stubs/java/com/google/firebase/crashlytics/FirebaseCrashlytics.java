// Stand-in for Firebase Crashlytics (it needs Google's servers and a registered app): recorded exceptions and custom
// keys are kept in memory on this device (reports, customKeys), where a test can read them; nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    public static final List<Throwable> reports = new CopyOnWriteArrayList<>();
    public static final Map<String, String> customKeys = new ConcurrentHashMap<>();
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    protected FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        reports.add(throwable);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value == null ? "" : value);
    }
}

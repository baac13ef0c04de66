// Stand-in (see com.google.firebase.crashlytics.FirebaseCrashlytics): the minified name b9.c_2;
// a() = getInstance, a(Throwable) = recordException.
package b9;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class c_2 extends FirebaseCrashlytics {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(Throwable throwable) {
        recordException(throwable);
    }
}

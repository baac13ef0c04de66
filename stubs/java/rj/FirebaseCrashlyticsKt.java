// Stand-in for Crashlytics' Kotlin extensions (com.google.firebase.crashlytics.FirebaseCrashlyticsKt), under the
// code's name: the Crashlytics stand-in, and custom keys set through a KeyValueBuilder block.
package rj;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirebaseCrashlyticsKt {
    private FirebaseCrashlyticsKt() {}

    public static FirebaseCrashlytics getCrashlytics(hk.Firebase firebase) {
        return FirebaseCrashlytics.getInstance();
    }

    public static void setCustomKeys(FirebaseCrashlytics crashlytics, Function1<? super KeyValueBuilder, Unit> init) {
        init.invoke(new KeyValueBuilder(crashlytics));
    }
}

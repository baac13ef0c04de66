// Stand-in for Firebase's Kotlin entry object (firebase-common-ktx com.google.firebase.Firebase), under the code's
// name hk.Firebase: the receiver of rj.FirebaseCrashlyticsKt.getCrashlytics.
package hk;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {}
}

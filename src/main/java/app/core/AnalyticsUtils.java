/*
 * Sends diagnostic data to Firebase in three ways: a bug-report event carrying network state, app
 * version and device details, a current-screen record, and a Crashlytics instance with the same
 * details attached as custom keys. All calls go through one shared AnalyticsLogger, reachable as
 * both companion and Companion, which keeps no state of its own. createCrashlyticsReport hands key
 * building to CustomKeysBlock, so crash reports carry the same field names as the bug event, plus
 * the request URL.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.api.NetworkChecker;
import hk.Firebase;
import jo.DefaultConstructorMarker;
import jo.Intrinsics;
import rj.FirebaseCrashlyticsKt;

public abstract class AnalyticsUtils {

    // Static companion object
    public static final AnalyticsLogger companion = new AnalyticsLogger(null);
    public static final AnalyticsLogger Companion = companion;

    // Static inner class representing `AnalyticsLogger`
    public static final class AnalyticsLogger {

        public AnalyticsLogger(DefaultConstructorMarker marker) {
            this();
        }

        private AnalyticsLogger() {}

        public final void logBugReport(Context context, String bugMessage, String label) throws PackageManager.NameNotFoundException {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bugMessage, "bugMessage");
            Intrinsics.checkNotNullParameter(label, "label");

            Bundle params = new Bundle();
            params.putString("Bug Description", bugMessage);
            // Each network field builds a fresh NetworkChecker from the context, and each boolean
            // is stored as the text "true" or "false".
            params.putString("Internet Connection", String.valueOf(NetworkChecker.create(context).isNetworkConnected()));
            params.putString("Connected to Cellular", String.valueOf(NetworkChecker.create(context).isMetered()));

            // Network Stability is added only on API 28 and later, so events from older devices
            // lack that key.
            if (Build.VERSION.SDK_INT >= 28) {
                params.putString("Network Stability", String.valueOf(NetworkChecker.create(context).isOnline()));
            }

            // A failed lookup of the app's own package throws NameNotFoundException, which is
            // declared rather than caught, so in that case no event is logged at all.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = pInfo.versionName;
            params.putString("App Version", versionName);

            params.putInt("AOS Version", Build.VERSION.SDK_INT);

            params.putString("Model", Build.MODEL);

            params.putString("Manufacturer", Build.MANUFACTURER);

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            // The caller's label becomes the event name, so the same set of fields can be filed
            // under different event names.
            mFirebaseAnalytics.logEvent(label, params);
        }

        public final void logScreen(Activity activity, String screenName, String screenClass) {

            Intrinsics.checkNotNull(activity);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

            mFirebaseAnalytics.setCurrentScreen(activity, screenName, screenClass);
        }

        public final FirebaseCrashlytics createCrashlyticsReport(Context context, String requestUrl) {
            // The caller gets the configured instance back so it can log or record further against
            // it with these keys already set.
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE);
            FirebaseCrashlyticsKt.setCustomKeys(firebaseCrashlytics, new CustomKeysBlock(requestUrl, context));

            return firebaseCrashlytics;
        }

    }
}

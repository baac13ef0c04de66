// Stand-in for Firebase Analytics (it needs Google's servers and a registered app): the events are kept in memory
// on this device, in the order they were logged, where a test can read them (events); nothing is sent.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** Each logged event: its name and a copy of its parameters. */
    public final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        if (context == null) throw new NullPointerException("context");
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        if (name == null || name.isEmpty()) return;
        events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
    }

    /** As Firebase does, a screen is logged as a screen_view event. */
    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass != null ? screenClass : activity.getClass().getSimpleName());
        logEvent("screen_view", params);
    }
}

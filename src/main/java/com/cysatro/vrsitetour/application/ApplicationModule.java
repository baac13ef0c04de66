package com.cysatro.vrsitetour.application;

import android.content.Context;
import app.api.ApiService;
import app.storage.StorageSpaceProvider;
import capacity.StorageSpace;
import com.google.firebase.analytics.FirebaseAnalytics;
import session.Session;

/**
 * Application-wide bindings of the root graph.
 */
public class ApplicationModule {
    Session session(Session session) {
        return session;
    }

    ApiService apiClient(ApiService client) {
        return client;
    }

    FirebaseAnalytics analytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    FirebaseAnalytics analyticsSource(FirebaseAnalytics analytics) {
        return analytics;
    }

    StorageSpace storage(StorageSpaceProvider provider) {
        return new StorageSpace(provider);
    }
}

/*
 * Declares the four objects the dependency graph exposes: context, network checker, API service
 * and store.
 */
package app.di3;

import android.content.Context;

import app.api.ApiService;
import app.api.NetworkChecker;
import app.store.Store;

public interface AppComponent {
    Context getContext();

    NetworkChecker getSettings();

    ApiService getApi();

    Store getStore();
}

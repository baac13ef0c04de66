/*
 * Static setters that fill TimelapsePresenter's package-private remote, fetch and repository
 * fields; these stay null until set.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.remote.IdFetch;
import app.remote.MediaRemote;

import data.Repository;

public abstract class TimelapseInjector {

    public static void setIdFetch(TimelapsePresenter presenter, IdFetch fetch) {
        presenter.idFetch = fetch;
    }

    public static void setRepository(TimelapsePresenter presenter, Repository repository) {
        presenter.repository = repository;
    }

    public static void setMediaRemote(TimelapsePresenter presenter, MediaRemote mediaRemote) {
        presenter.mediaRemote = mediaRemote;
    }
}

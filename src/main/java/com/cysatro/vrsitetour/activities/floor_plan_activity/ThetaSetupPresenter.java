/*
 * Runs a setup operation for a THETA V site each time the screen resumes, then moves on to the
 * marker entry. After configuring the view, hideActions starts loadSetup. That method registers a
 * SetupOperation with the app registry, runs it for siteId and passes the result to onSetupResult.
 * Errors are mapped to an empty result, so success and failure take the same path.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.capture.DeviceType;

import com.cysatro.vrsitetour.application.App;

import operations.SetupOperation;

import presenter.LifecycleView;

import registry.OperationRegistry;

import results.SetupResult;

import scheduling.AppSchedulers;
import scheduling.ErrorHandlers;

import api.parsers.TimelapseApi;

import ym.c_2;

public class ThetaSetupPresenter extends FloorPlanPresenter {

    private final TimelapseApi api;

    private final CameraConnectPresenter.ShootMode mode;

    ThetaSetupPresenter(FloorPlanMarker marker, TimelapseApi api, CameraConnectPresenter.ShootMode mode) {
        super(marker, DeviceType.THETA_V);
        this.api = api;
        this.mode = mode;
    }

    @Override
    public void resume(LifecycleView view) {
        hideActions((FloorPlanView) view);
    }

    /**
     * loadSetup comes last so the title it shows appears after the view is configured. It runs on
     * every resume.
     */
    @Override
    public void hideActions(FloorPlanView view) {
        super.hideActions(view);
        view.setScrollEnabled(false);
        view.setProgressVisible(false);
        view.setContentVisible(true);
        view.setHeaderVisible(true);
        view.setSwitchEnabled(true);
        loadSetup();
    }

    @Override
    public void showEmpty() {

    }

    /**
     * An incomplete setup only marks the view busy and still proceeds. A null mode resets the
     * view; otherwise the entry loads in that mode with the inherited mapMode.
     */
    private void onSetupResult(SetupResult setup) {
        if (view == null) {
            return;
        }
        view.setTitleVisible(false);
        if (!setup.isComplete()) {
            view.setBusy(true);
        }
        if (mode == null) {
            resetView();
        } else {
            view.loadEntry(currentMarker, mode, mapMode);
        }
    }

    @Override
    public void pause() {
        view.setTitleVisible(false);
        super.pause();
    }

    /**
     * The operation is registered with the app registry before it runs.
     */
    private void loadSetup() {
        view.setTitleVisible(true);
        OperationRegistry registry = App.getInstance().getRegistry();
        SetupOperation operation = new SetupOperation(api);
        registry.register(operation);
        c_2 disposable = operation.run(siteId)
                .D(AppSchedulers.io())
                .v(AppSchedulers.ui())
                .B(setup -> onSetupResult(setup), ErrorHandlers.of(() -> onSetupFailed()));
        disposables.e(disposable);
    }

    /**
     * Routes any error through onSetupResult with an empty result, so the view still leaves the
     * setup screen.
     */
    private void onSetupFailed() {
        onSetupResult(SetupResult.empty());
    }
}

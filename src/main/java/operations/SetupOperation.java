package operations;

import api.parsers.TimelapseApi;

import entities.PluginState;

import results.SetupResult;

import vm.Single;

/**
 * Readies the camera for a site: finds, sets and boots the time-lapse plug-in (TimelapseApi.refreshStatus).
 */
public class SetupOperation {
    private final TimelapseApi api;
    private volatile boolean running;

    public SetupOperation(TimelapseApi api) {
        this.api = api;
    }

    public Single<SetupResult> run(String siteId) {
        running = true;
        return api.refreshStatus()
                .u(state -> new SetupResult(state == PluginState.PLUGIN_STARTED))
                .i(() -> running = false);
    }

    public boolean isRunning() {
        return running;
    }
}

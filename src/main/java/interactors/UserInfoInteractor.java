package interactors;

import app.apikey.ApiKeys;
import app.apikey.KeyResult;
import services.InfoService;
import vm.s_2;

/**
 * Reads the dashboard's player and search templates from the dashboard the directory names.
 */
public class UserInfoInteractor {
    private final ApiKeys keys;
    private final InfoService info;

    public UserInfoInteractor(ApiKeys keys, InfoService info) {
        this.keys = keys;
        this.info = info;
    }

    public UserInfoInteractor loadUserInfo() {
        return this;
    }

    public s_2 observe() {
        return s_2.r(() -> info.loadInfo(((KeyResult) keys.getDashboardKey().blockingGet()).getKey()).blockingGet());
    }
}

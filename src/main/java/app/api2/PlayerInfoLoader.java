/*
 * Turns the JSON reply to a posted request into a PlayerInfo. loadInfo adjusts the url, posts it
 * through the inherited client and passes u an object whose apply sends the reply data to
 * parseInfoFromJson. As a side effect, parsing stores the reply's ResourceToken in the app's token
 * store. Any parse failure is reported and yields a PlayerInfo built from two nulls.
 */
package app.api2;

import com.cysatro.vrsitetour.application.App;

import app.api.ApiClientHolder;
import app.api.ApiResult;
import app.api.ApiService;

import model.PlayerInfo;

import crash.CrashReporter;

import org.json.JSONObject;

import services.InfoService;

import vm.s_2;

public class PlayerInfoLoader extends ApiClientHolder implements InfoService {
    PlayerInfoLoader(ApiService client) {
        super(client);
    }

    /**
     * Static route to the private parser, called from the object that loadInfo passes to u.
     */
    static PlayerInfo parseInfo(PlayerInfoLoader playerInfoLoader, JSONObject root) {
        return playerInfoLoader.parseInfoFromJson(root);
    }

    /**
     * getString throws on a missing key, so the token is stored only after both Player and Search
     * were read. optString gives "" when ResourceToken is absent, so a reply without one still
     * overwrites the stored token.
     */
    private PlayerInfo parseInfoFromJson(JSONObject root) {
        try {
            JSONObject dest = root.getJSONObject("Public");
            String playerDest = dest.getString("Player");
            String searchDest = dest.getString("Search");

            String resourceToken = dest.optString("ResourceToken");

            App.getInstance().getComponent().getTokenStore().setResourceToken(resourceToken);

            if (!(playerDest == null || searchDest == null)) {
                return PlayerInfo.create(playerDest, searchDest);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        return PlayerInfo.create((String) null, (String) null);
    }

    @Override
    public s_2 loadInfo(String url) {
        // The endpoint expects the dashboard segment without a trailing slash
        if (url != null) {
            // Replaces every occurrence, so "a/dashboard/b" becomes "a/dashboardb"; a null url
            // reaches forUrl unchanged.
            url = url.replace("dashboard/", "dashboard");
        }
        return this.client.post(ApiService.Request.forUrl(url)).u(new an.e_2() {
            public PlayerInfo toPlayerInfo(ApiResult result) {
                return PlayerInfoLoader.parseInfo(PlayerInfoLoader.this, (JSONObject) result.getData());
            }

            @Override
            public Object apply(Object o) {
                return toPlayerInfo((ApiResult) o);
            }
        });
    }
}

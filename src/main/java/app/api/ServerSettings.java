package app.api;

import android.content.Context;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * The server settings of res/values/settings.xml: the bootstrap URL whose answer lists every
 * endpoint, the app token sent as X-Authorization, and the address of the connectivity check.
 * A test, or the App before it builds the graph, may set other values with set(); null keeps
 * the resource's value.
 */
public final class ServerSettings {
    private static volatile String bootstrapUrl;
    private static volatile String appToken;
    private static volatile String connectivityUrl;

    private ServerSettings() {
    }

    public static void set(String bootstrapUrl, String appToken, String connectivityUrl) {
        ServerSettings.bootstrapUrl = bootstrapUrl;
        ServerSettings.appToken = appToken;
        ServerSettings.connectivityUrl = connectivityUrl;
    }

    public static String bootstrapUrl(Context context) {
        return bootstrapUrl != null ? bootstrapUrl : context.getString(R.string.bootstrap_url);
    }

    public static String appToken(Context context) {
        return appToken != null ? appToken : context.getString(R.string.app_token);
    }

    public static String connectivityUrl(Context context) {
        return connectivityUrl != null ? connectivityUrl : context.getString(R.string.connectivity_check_url);
    }
}

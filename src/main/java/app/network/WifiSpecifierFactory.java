package app.network;

import android.net.wifi.WifiNetworkSpecifier;

/**
 * Factory class for creating
 * {@link android.net.wifi.WifiNetworkSpecifier.Builder} instances.
 *
 * @see WifiSuggestionFactory
 */
public abstract class WifiSpecifierFactory {

    /**
     * Each call returns a new, unconfigured builder.
     */
    public static WifiNetworkSpecifier.Builder newSpecifierBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}

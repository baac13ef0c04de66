package app.network;

import android.net.wifi.WifiNetworkSuggestion;

/**
 * Factory class for creating
 * {@link android.net.wifi.WifiNetworkSuggestion.Builder} instances.
 *
 * @see WifiSpecifierFactory
 */
public abstract class WifiSuggestionFactory {
    /**
     * Each call returns a new, unconfigured builder.
     */
    public static WifiNetworkSuggestion.Builder newSuggestionBuilder() {
        return new WifiNetworkSuggestion.Builder();
    }
}

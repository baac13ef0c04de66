/*
 * Process-wide singleton that requests a network through ConnectivityManager and binds the whole
 * process to it once the network is available, then reports success or failure to a listener. The
 * setters must be called before connect(): connectivityManager and networkRequest are dereferenced
 * there, and context is used by onAvailable and to obtain the WifiManager. One callback instance
 * is reused, and callbackRegistered tracks whether it is currently registered so connect and
 * disconnect know whether to unregister it. Suggestions accumulate in a list that
 * removeSuggestions hands to WifiManager.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class WifiConnector {

    private static WifiConnector instance;
    private ConnectivityManager connectivityManager;
    private NetworkRequest networkRequest;
    private Context context;
    private WifiConnector2.ConnectionListener listener;
    private WifiManager wifiManager;
    private final List suggestions = new ArrayList<>();
    /**
     * Volatile because onUnavailable clears this flag from the callback while connect and
     * disconnect read it.
     */
    private volatile boolean callbackRegistered;

    private WifiConnector() {
        // private constructor
    }

    public static WifiConnector getInstance() {
        if (WifiConnector.instance == null) {
            WifiConnector.instance = new WifiConnector();
        }
        return WifiConnector.instance;
    }

    public void addSuggestion(String ssid) {
        WifiNetworkSuggestion networkSuggestion =
                WifiSuggestionFactory.newSuggestionBuilder()
                        .setSsid(ssid).build();
        suggestions.add(networkSuggestion);
    }

    /**
     * Unregisters first because ConnectivityManager rejects a callback that is already registered.
     * As a result, calling connect again replaces any pending request.
     */
    public void connect() {
        if (callbackRegistered) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        connectivityManager.requestNetwork(networkRequest, networkCallback);
        callbackRegistered = true;
    }

    /**
     * Does nothing before API 29 or before setContext. The list is not cleared, so the same
     * suggestions are passed again on a later call.
     */
    public void removeSuggestions() {
        if(this.wifiManager != null) {
            if (Build.VERSION.SDK_INT >= 29)
                this.wifiManager.removeNetworkSuggestions(suggestions);
        }
    }

    public void setConnectivityManager(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public void setContext(Context context) {
        this.context = context;
        // Uses the application context to obtain the WifiManager.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.wifiManager = wm;
    }

    public void setNetworkRequest(NetworkRequest networkRequest) {
        this.networkRequest = networkRequest;
    }

    public void setListener(WifiConnector2.ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing if no ConnectivityManager was set. The unbind still runs when onUnavailable has
     * already cleared the registration.
     */
    public void disconnect() {
        if (connectivityManager != null && networkCallback != null) {
            if (callbackRegistered) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                callbackRegistered = false;
            }
            // Clears the process binding so that traffic follows the default network again and no
            // longer goes through the requested one.
            connectivityManager.bindProcessToNetwork(null);
        }
    }

    /**
     * Initialised when the singleton is constructed, so connect registers and disconnect
     * unregisters this same instance.
     */
    private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // From here on, all sockets in the process use this network until disconnect() unbinds
            // them.
            connectivityManager.bindProcessToNetwork(network);
            if (listener != null) {
                // The listener is notified after the bind, so traffic it starts goes over the new
                // network.
                listener.onConnected(WifiConnector2.detectModel(context));
            }
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            // Cleared so that a later connect() does not try to unregister this callback. The
            // listener is told through onError.
            callbackRegistered = false;
            if (listener != null) {
                listener.onError();
            }
        }
    };
}

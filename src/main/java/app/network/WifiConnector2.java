/*
 * Joins a Wi-Fi network whose SSID contains "THETA" and reports the outcome to a
 * ConnectionListener, with a DeviceType guessed from the SSID. Below Android P, connect enables
 * the matching saved configurations, polls the supplicant state, then waits for
 * ConnectivityManager to report the network and binds the process to it. From P on, it scans,
 * keeps the "THETA" results, and then either reports success, requests a WifiNetworkSpecifier
 * connection through WifiConnector, or shows a picker dialog. The callback field is the shared
 * state: connect sets it, the scan path reads it, and the network callbacks clear it.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.adapters.WifiScanAdapter;
import app.capture.DeviceType;
import app.dialogs.WifiNetworksDialog;

import java.util.ArrayList;
import java.util.List;

public class WifiConnector2 {
    public interface ScanResultListener{
        void onResultChosen(ScanResult scanResult);
    }

    public interface ConnectionListener {
        void onConnected(DeviceType deviceType);
        void onError();
    }

    private boolean active = false;
    /**
     * Listener for the current attempt; the scan and specifier paths read this field rather than a
     * parameter, and the network callbacks set it to null after reporting so that later events
     * stay silent.
     */
    private ConnectionListener callback;

    /**
     * Stored through getPreferences, which is private to this activity class, so only the same
     * activity reads it back in matchesSavedCamera.
     */
    private void saveCameraName(AppCompatActivity activity, String name) {
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("camera_name", name);
        editor.apply();
    }

    private boolean matchesSavedCamera(AppCompatActivity activity, WifiInfo wi) {
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        // getSSID can wrap the name in double quotes, so they are stripped before comparing; for
        // example "\"THETA1\"" becomes THETA1.
        return wi.getSSID().replace("\"", "").equals(prefs.getString("camera_name","" ));
    }

    /**
     * Requires both the SSID substring and a completed supplicant state, so a network still
     * associating does not count; contains works whether or not quotes are present.
     */
    public static boolean isConnectedToTheta(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getSSID().contains("THETA") &&
                wm.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED;
    }

    /**
     * The one-element array lets the anonymous receiver change a flag owned by the caller, since
     * captured locals must be effectively final.
     */
    private void startWifiScan(
            boolean[] scanned,
            AppCompatActivity activity, WifiManager wifiManager) {
        BroadcastReceiver wifiScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                boolean success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
                // Only the first successful broadcast is acted on: it sets the flag, unregisters
                // this receiver and handles the results, while a failed update only logs and keeps
                // listening.
                if (!scanned[0]) {
                    if (success) {
                        scanned[0] = true;
                        activity.unregisterReceiver(this);
                        handleScanResults(wifiManager, activity);
                    } else {
                        reportScanFailure(wifiManager);
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        activity.registerReceiver(wifiScanReceiver, intentFilter);

        // If the scan cannot start, the failure is logged, but the receiver stays registered for
        // any later broadcast.
        boolean success = wifiManager.startScan();
        if (!success) {
            reportScanFailure(wifiManager);
        }
    }

    /**
     * connectedSsid is the raw connection SSID, compared as it is with the picked result; on a
     * match the name is saved without quotes.
     */
    private void onScanResultPicked(String connectedSsid, AppCompatActivity activity, ScanResult scanResult){
        if (scanResult.SSID.equals(connectedSsid)) {
            saveCameraName(activity, connectedSsid.replace("\"", ""));
            callback.onConnected(detectModel(activity));
        } else {
            // On SDK 29+ a different pick is saved and joined through a specifier request; below
            // 29 the listener gets onConnected at once.
            if (Build.VERSION.SDK_INT >= 29) {
                saveCameraName(activity, scanResult.SSID);
                requestSpecifierConnection(activity, callback, scanResult.SSID);
            } else {
                callback.onConnected(detectModel(activity));
            }
        }
    }

    /**
     * Undoes a camera connection: it releases any process binding, drops a current "THETA" link,
     * disables saved "THETA" configurations and re-enables the others.
     */
    public static void resetWifiNetworks(Context context) {
        unbindProcessFromNetwork(context);
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            List<WifiConfiguration> configs = manager.getConfiguredNetworks();
            String connSsid;
            boolean connected = false;

            connSsid = manager.getConnectionInfo().getSSID();
            if (WifiConnector2.isConnectedToTheta(context)) {
                connected = true;
                manager.disconnect();
            }

            // The second argument to enableNetwork asks it to connect and disable the other
            // networks, so it is true only when a camera link was just dropped.
            for (WifiConfiguration config : configs) {
                if (config.SSID.contains("THETA")) {
                    manager.disableNetwork(config.networkId);
                } else {
                    manager.enableNetwork(config.networkId, connected);
                }
            }

            manager.reconnect();
        } catch (Exception e) {
            try {
                WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                manager.disconnect();
            } catch (Exception ex) {
                //just give up
            }
        }
    }

    /**
     * An SSID containing "THETAY" maps to THETA_V and any other to THETA_S; if reading the
     * connection throws, THETA_V is returned.
     */
    public static DeviceType detectModel(Context context) {
        try {
            String connSsid;
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            connSsid = wifiManager.getConnectionInfo().getSSID();
            if (connSsid.contains("THETAY")) {
                return DeviceType.THETA_V;
            } else {
                return DeviceType.THETA_S;
            }
        } catch (Exception e) {
            return DeviceType.THETA_V;
        }
    }

    /**
     * If the Wi-Fi NetworkInfo is missing or unavailable, no callback is registered and the
     * listener hears nothing from here.
     */
    private void waitForNetwork(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null && info.isAvailable()) {
            final NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            connectivityManager.registerNetworkCallback(builder.build(), new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Binding the process routes its later sockets over this network.
                    // Thread.interrupted() also clears the interrupt flag of the thread running
                    // the callback. Unregistering happens either way, so this callback handles a
                    // single availability or loss event.
                    if (getCallback() != null && !Thread.interrupted()) {
                        connectivityManager.bindProcessToNetwork(network);
                        callback.onConnected(detectModel(context));
                        setCallback(null);
                    }
                    connectivityManager.unregisterNetworkCallback(this);
                }

                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties);
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    if (getCallback() != null && !Thread.interrupted()) {
                        callback.onError();
                        setCallback(null);
                    }
                    connectivityManager.unregisterNetworkCallback(this);
                }
            });
        }
    }

    /**
     * Removes every non-digit, for example "AB12C3" gives "123".
     */
    private String digitsOnly(String text){
        return text.replaceAll("[^0-9]", "");
    }

    private void reportScanFailure(WifiManager wifiManager) {
        List<ScanResult> results = wifiManager.getScanResults();
        Log.e("wifi-theta", "Scan Failed");
    }

    /**
     * Only SSIDs containing "THETA" are kept. With exactly one, and that one is the current
     * connection, it reports success. With exactly one on SDK 29+, it requests a specifier
     * connection. With none, several, or one on an older SDK, it opens the picker. For example,
     * results THETA1, Home and THETA2 leave two entries and show the dialog.
     */
    private void handleScanResults(WifiManager wifiManager, AppCompatActivity activity) {
        List<ScanResult> results = wifiManager.getScanResults();
        List<ScanResult> packedResults = new ArrayList<>();
        for (ScanResult result : results) {
            if (result.SSID.contains("THETA")) {
                packedResults.add(result);
            }
        }
        WifiInfo conn = wifiManager.getConnectionInfo();
        String connSsid = wifiManager.getConnectionInfo().getSSID();
        if (conn.getSupplicantState() == SupplicantState.COMPLETED) {
            connSsid = conn.getSSID();
        }
        String trimmedSsid = connSsid.replace("\"", "");
        // ScanResult.SSID carries no quotes, so the trimmed connection SSID is the one compared.
        if (packedResults.size() == 1 && packedResults.get(0).SSID.equals(trimmedSsid)) {
            saveCameraName(activity, trimmedSsid);
            callback.onConnected(detectModel(activity));
        } else if (packedResults.size() == 1 && Build.VERSION.SDK_INT >= 29) {
            requestSpecifierConnection(activity, callback, packedResults.get(0).SSID);
        } else {
            // The copy exists because connSsid is reassigned above and so cannot be captured by
            // the lambda; the picker receives the untrimmed SSID.
            String rawSsid = connSsid;
            WifiScanAdapter adapter = new WifiScanAdapter(packedResults, scanResult -> onScanResultPicked(rawSsid, activity, scanResult));
            FragmentManager fm = activity.getSupportFragmentManager();
            WifiNetworksDialog dialog = WifiNetworksDialog.newInstance(adapter);
            dialog.show(fm, "WifiSelectorDialog");
        }
    }

    /**
     * Passing null clears any binding, so the process returns to the default network.
     */
    public static void unbindProcessFromNetwork(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.bindProcessToNetwork(null);
    }

    /**
     * Unlike isConnectedToTheta, this checks only the SSID text, so a network that is still
     * associating already counts.
     */
    public static boolean isThetaSsid(Context context) {
        String connSsid;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connSsid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        return (connSsid.contains("THETA") );
    }

    /**
     * Returns at once with onConnected when the device is fully associated with the saved camera
     * SSID; otherwise it scans. Later results go to the callback field, so that field must already
     * hold a listener, as connect arranges before calling here.
     */
    public void connectWithScan(AppCompatActivity activity, ConnectionListener callback) {
        boolean[] scanned = new boolean[]{false};
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED &&
            matchesSavedCamera(activity, wifiInfo)) {
                callback.onConnected(detectModel(activity));
            return;
        }

        startWifiScan(scanned, activity, wifiManager);
    }

    public void connect(AppCompatActivity activity, ConnectionListener callback) {
        setCallback(callback);

        WifiManager wm = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String connSsid;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            List<WifiConfiguration> configs = wm.getConfiguredNetworks();
            if (configs == null) {
                callback.onError();
                setCallback(null);
                return;
            }
            boolean networkEnabled = false;
            connSsid = wm.getConnectionInfo().getSSID();
            // Unless the device is already fully connected to a camera network, each "THETA"
            // config is enabled with attemptConnect true and every other one is disabled; if no
            // enable call succeeded, the attempt fails.
            if (!connSsid.contains("THETA") || wm.getConnectionInfo().getSupplicantState() != SupplicantState.COMPLETED) {
                for (WifiConfiguration config : configs) {
                    if (config.SSID.contains("THETA")) {
                        networkEnabled |= wm.enableNetwork(config.networkId, true);
                    } else {
                        wm.disableNetwork(config.networkId);
                    }
                }
                if (!networkEnabled) {
                    callback.onError();
                    return;
                }
            } else {
                networkEnabled = true;
                wm.reconnect();
            }

            // Polls every 400 ms until a "THETA" network reaches COMPLETED. The deadline check
            // runs before each sleep, so about 38 polls fit in the 15000 ms limit before onError
            // fires. The calling thread stays blocked for that whole time.
            Long tsLong = System.currentTimeMillis();
            SupplicantState supp = null;
            while ((supp == null || !supp.equals(SupplicantState.COMPLETED))) {
                try {
                    if (System.currentTimeMillis() - tsLong > 1000 * 15) {
                        callback.onError();
                        setCallback(null);
                        return;
                    }
                    // Thread.interrupted() clears the flag, so an interrupt ends the attempt once
                    // with onError; an interrupt during the sleep arrives as an exception and has
                    // the same result.
                    if (Thread.interrupted()) {
                        callback.onError();
                        setCallback(null);
                        return;
                    }
                    Thread.sleep(400);
                    WifiInfo wifiInfo = wm.getConnectionInfo();
                    supp = wifiInfo.getSupplicantState();
                    connSsid = wifiInfo.getSSID();
                    if (!connSsid.contains("THETA")) {
                        // only a completed connection to a camera network ends the wait
                        supp = null;
                    }
                } catch (Exception e) {
                    callback.onError();
                    setCallback(null);
                    return;
                }
            }

            if (networkEnabled) {
                waitForNetwork(activity);
            } else {
                callback.onConnected(detectModel(activity));
                setCallback(null);
            }
        } else {
            // Without fine-location permission it only requests it and returns; the listener is
            // not called on that path.
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 9876);
            } else {
                connectWithScan(activity, callback);
            }
        }
    }

    /**
     * The WPA2 passphrase is the SSID's digits, so an SSID of "THETA12X3" gives "123". The
     * request, SSID, context and listener are handed to WifiConnector.getInstance(), and then its
     * connect() is called. The callers in this class reach this method only on SDK 29 or later.
     */
    public void requestSpecifierConnection(Context context, ConnectionListener callback, String ssid) {
        WifiNetworkSpecifier.Builder specifierBuilder = WifiSpecifierFactory.newSpecifierBuilder();
        specifierBuilder.setSsid(ssid);
        specifierBuilder.setWpa2Passphrase(digitsOnly(ssid));
        WifiNetworkSpecifier specifier = specifierBuilder.build();
        NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
        requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        requestBuilder.setNetworkSpecifier(specifier);
        NetworkRequest request = requestBuilder.build();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiConnector.getInstance().setConnectivityManager(manager);
        WifiConnector.getInstance().addSuggestion(ssid);
        WifiConnector.getInstance().setContext(context);
        WifiConnector.getInstance().setListener(callback);
        WifiConnector.getInstance().setNetworkRequest(request);
        WifiConnector.getInstance().connect();
    }

    /**
     * Synchronized on this connector so the value written by the setter is visible to the network
     * callback threads that call the getter.
     */
    public synchronized ConnectionListener getCallback() {
        return this.callback;
    }

    public synchronized void setCallback(ConnectionListener callback) {
        this.callback = callback;
    }
}

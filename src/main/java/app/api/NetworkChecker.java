package app.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class NetworkChecker {

    private static String SDK_VERSION = "3.4.6";

    /**
     * Readings at or below these dBm values count as no signal.
     */
    public static int LTE_SIGNAL_THRESHOLD = -110;
    public static int NR_SIGNAL_THRESHOLD = -120;
    private boolean networkRequested;
    private final Context context;

    private final NetworkRequest networkRequest;
    private final ConnectivityManager.NetworkCallback networkCallback;

    private NetworkChecker(Context context) {
        this.context = context;
        this.networkCallback = null;
        this.networkRequest = null;

    }

    private NetworkChecker(Context context, ConnectivityManager.NetworkCallback callback,
                           NetworkRequest networkRequest) {
        this.networkCallback = callback;
        this.context = context;
        this.networkRequest = networkRequest;
    }

    public static NetworkChecker create(Context context) {
        return new NetworkChecker(context);
    }

    public static NetworkChecker createWithCallback(Context context,
                                                    ConnectivityManager.NetworkCallback callback,
                                                    NetworkRequest networkRequest) {
        return new NetworkChecker(context, callback, networkRequest);
    }

    // Returns the dBm of the last known signal type in the list, or 1 if none
    private static int getSignalDbm(List cellSignalStrengths) {
        // 1 is never a valid dBm and means nothing was read.
        int signalStrength = 1;
        int i = 0;
        if (cellSignalStrengths != null) {
            while (true) {
                if (i >= cellSignalStrengths.size()) {
                    break;
                }
                if (cellSignalStrengths.get(i) instanceof CellSignalStrengthCdma) {
                    signalStrength = ((CellSignalStrengthCdma) cellSignalStrengths.get(i)).getDbm();
                } else if (cellSignalStrengths.get(i) instanceof CellSignalStrengthGsm) {
                    signalStrength = ((CellSignalStrengthGsm) cellSignalStrengths.get(i)).getDbm();
                } else if (cellSignalStrengths.get(i) instanceof CellSignalStrengthWcdma) {
                    signalStrength = ((CellSignalStrengthWcdma) cellSignalStrengths.get(i)).getDbm();
                } else if (cellSignalStrengths.get(i) instanceof CellSignalStrengthTdscdma) {
                    signalStrength = ((CellSignalStrengthTdscdma) cellSignalStrengths.get(i)).getDbm();
                } else if (cellSignalStrengths.get(i) instanceof CellSignalStrengthLte) {
                    signalStrength = ((CellSignalStrengthLte) cellSignalStrengths.get(i)).getDbm();
                } else if (cellSignalStrengths.get(i) instanceof CellSignalStrengthNr) {
                    signalStrength = ((CellSignalStrengthNr) cellSignalStrengths.get(i)).getDbm();
                }
                i++;
            }
        }
        return signalStrength;
    }

    public static String getUserAgent() {
        // System agent
        String systemUserAgent = System.getProperty("http.agent");
        // For example "CC8/3.4.6 - Android " plus the system agent, which may be "null".
        String otherUserAgent = "CC8/" + SDK_VERSION + " - " + "Android " + systemUserAgent;
        return otherUserAgent;
    }

    public static boolean hasCellSignal(Context context) {

        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Without location permission the signal cannot be read, so it is assumed to be present
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) != PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Only the first cell is checked; a first cell that is not LTE or NR falls through to
        // false.
        if (!telephonyManager.getAllCellInfo().isEmpty()) {
            CellInfo cellInfo = telephonyManager.getAllCellInfo().get(0);
            if (cellInfo instanceof CellInfoLte) {
                CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo)
                        .getCellSignalStrength();

                // For example -110 dBm gives false and -109 gives true.
                if (cellSignalStrengthLte.getDbm() <= LTE_SIGNAL_THRESHOLD)
                    return false;
                else
                    return true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && cellInfo instanceof CellInfoNr) {
                CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) ((CellInfoNr) cellInfo)
                        .getCellSignalStrength();

                if (cellSignalStrengthNr.getDbm() <= NR_SIGNAL_THRESHOLD)
                    return false;
                else
                    return true;
            }
        } else if (telephonyManager.getSignalStrength() != null) {
            SignalStrength signalStrength = telephonyManager.getSignalStrength();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!signalStrength.getCellSignalStrengths().isEmpty()) {
                    List cellSignalStrengths = signalStrength.getCellSignalStrengths();
                    int dbm = getSignalDbm(cellSignalStrengths);

                    // For example 1 means no known cell type was read.
                    if (dbm <= LTE_SIGNAL_THRESHOLD || dbm >= 1)
                        return false;
                    else
                        return true;


                }
            }
        }
        return false;
    }


    private Boolean pingGoogle() {
        try {
            // A successful connect and read means the network reaches outside; any IO error means
            // false.
            URL url = new URL(ServerSettings.connectivityUrl(context));
            URLConnection connection = url.openConnection();
            connection.connect();
            connection.getInputStream().close();
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isOnline() {
        if (isNetworkConnected()) {

            // Metered networks also need cell signal; unmetered ones only need a connection.
            if (isMetered() && hasCellSignal(context))
                return true;
            else if (!isMetered())
                return true;
        }

        return false;
    }

    public boolean isNetworkConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        // The network is requested only once for each instance, on the first check.
        if (networkRequest != null && networkCallback != null && !networkRequested) {
            networkRequested = true;
            connectivityManager.requestNetwork(networkRequest, networkCallback) ;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }


    public boolean isMetered() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Assumes the connectivity service is present, unlike isNetworkConnected.
        return connectivityManager.isActiveNetworkMetered();
    }

    public vm.s_2 checkReachability() {
        // The ping runs only on subscription, so the caller picks the thread.
        return vm.s_2.r(() -> pingGoogle());
    }
}

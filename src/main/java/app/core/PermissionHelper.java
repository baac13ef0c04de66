package app.core;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;

import location.LocationSettingsRequest;

/**
 * Location and Bluetooth permission and settings checks for the Environmental Data Sensor feature.
 * Kotlin calls the static members; Java reaches two of them through Companion.
 */
public final class PermissionHelper {
    public static final Companion Companion = new Companion();

    private PermissionHelper() {}

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Fine location and the Bluetooth permissions are all granted. */
    public static boolean hasRequiredPermissions(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION) && hasBluetoothPermissions(context);
    }

    /** Before Android 12 Bluetooth needs only the install-time permission; from 12 on, scan and connect. */
    public static boolean hasBluetoothPermissions(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return granted(context, Manifest.permission.BLUETOOTH);
        }
        return granted(context, Manifest.permission.BLUETOOTH_SCAN) && granted(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null && manager.getAdapter() != null && manager.getAdapter().isEnabled();
    }

    /** Checks the device's location settings; the listener gets the result (or the resolution to offer). */
    public static void checkLocationSettings(Activity activity, rg.e_2<ig.i_2> listener) {
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(new LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY))
                .setAlwaysShow(true)
                .build();
        ig.g_2.b(activity).e(request).c(listener);
    }

    public static final class Companion {
        public boolean hasRequiredPermissions(Context context) {
            return PermissionHelper.hasRequiredPermissions(context);
        }

        /** The service the sensor scan needs: Bluetooth switched on. */
        public boolean isServiceEnabled(Context context) {
            return isBluetoothEnabled(context);
        }
    }
}

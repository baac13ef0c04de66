/*
 * Static setters that fill MarkerCaptureBase's package-private collaborator fields from outside
 * the instance. They must run before setupView reads environmentSensor and before a save reads
 * deviceProfile or mediaUploader.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.image.dao.UserProfile2;

import ble.BleConnection;
import app.bluetooth.BluetoothScanner;
import app.lookup2.ObservableLookup;
import mapcontrol.MapController;
import app.scan.ScanSource;

public abstract class MarkerCaptureSetters {
    public static void setBleConnection(MarkerCaptureBase controller, BleConnection connection) {
        controller.bleConnection = connection;
    }

    public static void setEnvironmentSensor(MarkerCaptureBase controller, ScanSource sensor) {
        controller.environmentSensor = sensor;
    }

    public static void setBluetoothScanner(MarkerCaptureBase controller, BluetoothScanner scanner) {
        controller.bluetoothScanner = scanner;
    }

    public static void setMapController(MarkerCaptureBase controller, MapController mapController) {
        controller.mapController = mapController;
    }

    public static void setMediaUploader(MarkerCaptureBase controller, ObservableLookup mediaUploader) {
        controller.mediaUploader = mediaUploader;
    }

    /**
     * The profile stored here supplies the creator id, name and temperature unit for saved rows.
     */
    public static void setDeviceProfile(MarkerCaptureBase controller, UserProfile2 recentCaptures) {
        controller.deviceProfile = recentCaptures;
    }
}

package com.cysatro.vrsitetour.bluetoothsensor.bluemaestrodevices;

import android.bluetooth.BluetoothDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * The Blue Maestro sensors seen so far, by Bluetooth address.
 */
public enum BMDeviceMap {
    INSTANCE;

    private final Map<String, BMDevice> devices = new HashMap<>();

    public synchronized BMDevice getDevice(String address) {
        return devices.get(address);
    }

    /** A temperature and humidity disc for version 23, a plain sensor otherwise; it replaces the one kept. */
    public synchronized BMDevice createDevice(byte version, BluetoothDevice device) {
        BMDevice created = version == 23 ? new BMTempHumi23(version, device) : new BMDevice(version, device);
        devices.put(device.getAddress(), created);
        return created;
    }
}

package com.cysatro.vrsitetour.bluetoothsensor.bluemaestrodevices;

import android.bluetooth.BluetoothDevice;

/**
 * A Blue Maestro sensor seen in a BLE scan: its address, name and version (the device type, byte 3 of its
 * manufacturer frame FF 33 01, company id 0x0133).
 */
public class BMDevice {
    private final byte version;
    private String address;
    private String name;

    BMDevice(byte version, BluetoothDevice device) {
        this.version = version;
        updateWithInfo(device);
    }

    public static boolean isBMDevice(byte[] frame) {
        return frame != null && frame.length > 3 && (frame[0] & 0xFF) == 0xFF && (frame[1] & 0xFF) == 0x33
                && (frame[2] & 0xFF) == 0x01;
    }

    public byte getVersion() {
        return version;
    }

    public void updateWithInfo(BluetoothDevice device) {
        this.address = device.getAddress();
        this.name = device.getName();
    }

    /** frame is the advertisement's manufacturer data from FF 33 01 on; a plain sensor keeps no readings. */
    public void updateWithData(int rssi, String name, byte[] frame, byte[] payload) {
    }

    /** A signed big-endian 16-bit value in tenths. */
    static double tenths(byte[] frame, int at) {
        return (short) (((frame[at] & 0xFF) << 8) | (frame[at + 1] & 0xFF)) / 10.0;
    }
}

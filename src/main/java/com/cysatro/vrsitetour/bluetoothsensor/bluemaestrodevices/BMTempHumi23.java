package com.cysatro.vrsitetour.bluetoothsensor.bluemaestrodevices;

import android.bluetooth.BluetoothDevice;

/**
 * A Blue Maestro temperature and humidity disc (version 23). Its frame after FF 33 01 holds the version,
 * the battery level, the logging interval and log count (2 bytes each), then the current temperature,
 * humidity and dew point, each a signed 16-bit value in tenths (°C and %).
 */
public class BMTempHumi23 extends BMDevice {
    private double temperature;
    private double humidity;
    private double dewPoint;

    BMTempHumi23(byte version, BluetoothDevice device) {
        super(version, device);
    }

    @Override
    public void updateWithData(int rssi, String name, byte[] frame, byte[] payload) {
        super.updateWithData(rssi, name, frame, payload);
        temperature = tenths(frame, 9);
        humidity = tenths(frame, 11);
        dewPoint = tenths(frame, 13);
    }

    /** In °C, or in °F when the unit names Fahrenheit. */
    public double getCurrentTemperature(String unit) {
        return inUnit(temperature, unit);
    }

    public double getCurrentHumidity() {
        return humidity;
    }

    public double getCurrentDewPoint(String unit) {
        return inUnit(dewPoint, unit);
    }

    private static double inUnit(double celsius, String unit) {
        return unit.contains("F") ? celsius * 9 / 5 + 32 : celsius;
    }
}

package ble;

/**
 * The connection to the environmental sensor that a capture presenter holds.
 */
public class BleConnection {
}

package app.scan;

/**
 * What kept the environmental sensor scan from giving a reading.
 */
public enum ScanError {
    BLUETOOTH_NOT_ENABLED,
    BLUETOOTH_SCAN_FAIL,
    NO_LOCATION_PERMISSION,
    TIME_OUT
}

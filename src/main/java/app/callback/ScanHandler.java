package app.callback;

/**
 * Scan handler, bound from the ScanHelper.
 */
public interface ScanHandler {
}

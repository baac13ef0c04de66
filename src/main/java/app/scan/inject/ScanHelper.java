package app.scan.inject;

import app.callback.ScanHandler;

/**
 * Scan helper handed on as a ScanHandler.
 */
public interface ScanHelper extends ScanHandler {
}

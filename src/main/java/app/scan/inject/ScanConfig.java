package app.scan.inject;

import app.callback.ConfigHandler;

/**
 * Scan configuration handed on as a ConfigHandler.
 */
public interface ScanConfig extends ConfigHandler {
}

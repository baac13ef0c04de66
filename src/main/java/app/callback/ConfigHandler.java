package app.callback;

/**
 * Scan configuration handler, bound from the ScanConfig.
 */
public interface ConfigHandler {
}

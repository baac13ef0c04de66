package entities;

/**
 * Where the time-lapse plug-in stands on the camera: listed, set to boot, running, or failed.
 */
public enum PluginState {
    PLUGIN_NOT_FOUND,
    PLUGIN_FOUND,
    PLUGIN_SET,
    PLUGIN_STARTED,
    PLUGIN_FAILED_TO_START
}

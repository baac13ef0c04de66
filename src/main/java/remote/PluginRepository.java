package remote;

/**
 * Plug-ins of the camera, for the presenter factory.
 */
public interface PluginRepository {
}

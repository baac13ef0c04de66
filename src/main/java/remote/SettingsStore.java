package remote;

/**
 * Settings, for the presenter factory.
 */
public interface SettingsStore {
}

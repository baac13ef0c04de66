package contract;

/**
 * The sharing settings presenter as its screen attaches to it.
 */
public interface GenericSettingsContract {
    void attachView(GenericSettingsView view);
}

package settings;

/**
 * The VR settings screen's presenter.
 */
public interface SettingsPresenter {
    void attachView(SettingsView view);
}

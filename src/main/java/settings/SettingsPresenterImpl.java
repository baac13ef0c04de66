package settings;

/**
 * Keeps the attached VR settings view.
 */
public class SettingsPresenterImpl implements SettingsPresenter {
    private SettingsView view;

    @Override
    public void attachView(SettingsView view) {
        this.view = view;
    }
}

package settings;

import android.content.Context;

/**
 * The VR settings screen as its presenter sees it.
 */
public interface SettingsView {
    void logout();

    void showToast(String message);

    Context getContext();

    void openDemo();
}

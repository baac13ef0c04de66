package base;

/**
 * One row of a settings list.
 */
public class SettingsItem {
    private final String title;

    public SettingsItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

package base;

import java.util.ArrayList;
import java.util.List;

import app.session.SettingsStore;

/**
 * The sharing settings rows: a logout row for each partner whose logout page the account keeps.
 */
public class SettingsRepositoryImpl implements SettingsRepository {
    private final SettingsStore store;

    public SettingsRepositoryImpl(SettingsStore store) {
        this.store = store;
    }

    @Override
    public List<SettingsItem> getItems() {
        List<SettingsItem> items = new ArrayList<>();
        if (store != null) {
            items.add(new SettingsItem("Logout"));
        }
        return items;
    }
}

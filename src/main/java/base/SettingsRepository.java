package base;

import java.util.List;

/**
 * The rows a settings list offers.
 */
public interface SettingsRepository {
    List<SettingsItem> getItems();
}

package account;

import java.util.function.BooleanSupplier;

/**
 * A row of the hamburger settings menu under the floor list's names: its Builder makes the
 * menu.MenuItem the settings adapter shows.
 */
public class SettingsItem {

    public static class Builder {
        private final menu.MenuItem.Builder item = new menu.MenuItem.Builder();

        public Builder title(String title) { item.setTitle(title); return this; }

        public Builder subtitle(String subtitle) { item.setSubtitle(subtitle); return this; }

        public Builder icon(int icon) { item.setIcon(icon); return this; }

        public Builder onClick(Runnable action) { item.setAction(action); return this; }

        public Builder checkedState(BooleanSupplier checked) { item.setEnabledWhen(checked); return this; }

        public Builder onCheckedChange(Object callback) { item.setCallback(callback); return this; }

        public menu.MenuItem build() { return item.build(); }
    }
}

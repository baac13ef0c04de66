package menu;

import java.util.function.BooleanSupplier;

/**
 * One row of the hamburger settings menu: its title, subtitle and icon, the action a tap runs and,
 * for the update row, the switch state and the update callback.
 */
public class MenuItem {
    private String title, subtitle;
    private int icon;
    private Runnable action;
    private BooleanSupplier enabledWhen;
    private Object callback;

    public String getSettingTitle() {
        return title;
    }

    public String getDescription() {
        return subtitle;
    }

    public int getIconResId() {
        return icon;
    }

    /** The switch of the update row, or null for rows without one. */
    public MenuItem getToggleState() {
        return enabledWhen == null ? null : this;
    }

    public boolean isChecked() {
        return enabledWhen.getAsBoolean();
    }

    public Object getUpdateAction() {
        return callback;
    }

    public MenuItem getHandler() {
        return this;
    }

    public void invoke() {
        action.run();
    }

    public static class Builder {
        private final MenuItem item = new MenuItem();

        public Builder setTitle(String title) { item.title = title; return this; }

        public Builder setSubtitle(String subtitle) { item.subtitle = subtitle; return this; }

        public Builder setIcon(int icon) { item.icon = icon; return this; }

        public Builder setAction(Runnable action) { item.action = action; return this; }

        public Builder setEnabledWhen(BooleanSupplier enabledWhen) { item.enabledWhen = enabledWhen; return this; }

        public Builder setCallback(Object callback) { item.callback = callback; return this; }

        public MenuItem build() { return item; }
    }
}

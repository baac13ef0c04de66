/*
 * Base of the settings states; the only state declared here is the Initial singleton, which passes
 * a null marker to the public constructor, and that constructor delegates to the private one.
 */
package account.security;

import jo.DefaultConstructorMarker;

public abstract class SettingsState {

    public static final class Initial extends SettingsState {

        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super(null);
        }
    }

    public SettingsState(DefaultConstructorMarker marker) {
        this();
    }

    private SettingsState() {
    }

}

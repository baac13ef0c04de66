/*
 * Defines on/off toggles for add-photo confirmation and the temperature sensor; PreferenceStore
 * stores them.
 */
package app.core;

public interface DeviceSettings {
    void setAddPhotoConfirmationEnabled(boolean enabled);

    boolean isAddPhotoConfirmationEnabled();

    void setTemperatureSensorEnabled(boolean tempSensorBool);

    boolean isTemperatureSensorEnabled();
}

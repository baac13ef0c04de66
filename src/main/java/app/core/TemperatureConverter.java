package app.core;

/**
 * Temperatures are kept in °C to one decimal, as the sensor gives them, and shown in °F when the profile's
 * unit is fahrenheit.
 */
public final class TemperatureConverter {
    private TemperatureConverter() {
    }

    public static float fromCelsius(float celsius) {
        return Math.round(celsius * 10f) / 10f;
    }

    public static float toFahrenheit(float celsius) {
        return celsius * 9f / 5f + 32f;
    }
}

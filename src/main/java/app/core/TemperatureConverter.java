package app.core;

/**
 * Temperature unit conversion for the sensor readings and the image weather.
 */
public final class TemperatureConverter {

    private TemperatureConverter() {
    }

    /** Celsius as stored, to one decimal. */
    public static float fromCelsius(float celsius) {
        return Math.round(celsius * 10f) / 10f;
    }

    public static float toFahrenheit(float celsius) {
        return Math.round((celsius * 9f / 5f + 32f) * 10f) / 10f;
    }
}

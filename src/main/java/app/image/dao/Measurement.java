/*
 * Plain holder for temperature, humidity and dew point, stored and returned exactly as set. The
 * Measurement constructor of ClimateReading copies all three and leaves unit conversion to its own
 * getters.
 */
package app.image.dao;

public class Measurement {
    private float temperature;
    private float humidity;
    private float dewPoint;

    public float getDewPoint() {
        return dewPoint;
    }

    public float getHumidity() {
        return humidity;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setDewPoint(float f) {
        dewPoint = f;
    }

    public void setHumidity(float f) {
        humidity = f;
    }

    public void setTemperature(float f) {
        temperature = f;
    }

    @Override // java.lang.Object
    public String toString() {
        return "Temp: " + temperature + ", Hum: " + humidity + ", Dew: " + dewPoint;
    }
}

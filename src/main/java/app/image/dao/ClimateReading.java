/*
 * Holds one climate reading and renders it in Celsius or Fahrenheit. Temperature and dew point are
 * kept as stored. getTemperature and getDewPoint pass them through
 * TemperatureConverter.toFahrenheit only while the unit is fahrenheit, and return them unchanged
 * otherwise; humidity is never converted. setUnitSystem sets unit and unitSymbol together, so
 * formatHtml appends a symbol that matches the numbers it prints. A reading is built either
 * through the chained setters or from a Measurement plus a unit name.
 */
package app.image.dao;

import android.text.Html;
import android.text.Spanned;

import app.core.TemperatureConverter;

public class ClimateReading {
    private float temperature;
    private float humidity;
    private float dewPoint;
    private String location;
    /**
     * unit and unitSymbol start as the Celsius pair and change only together, inside
     * setUnitSystem.
     */
    private String unit = "celsius";
    private String unitSymbol = "°C";
    private String sensorName;

    public float getDewPoint() {
        return getUnit().equalsIgnoreCase("fahrenheit") ? TemperatureConverter.toFahrenheit(dewPoint) : dewPoint;
    }

    public float getHumidity() {
        return humidity;
    }

    public String getLocation() {
        return location;
    }

    public String getUnit() {
        // Falls back to celsius if unit is null, so both converting getters can call
        // equalsIgnoreCase on the result.
        return this.unit == null ? "celsius" : this.unit;
    }

    public String getUnitSymbol() {
        return unitSymbol;
    }

    public float getTemperature() {
        return(getUnit().equalsIgnoreCase("fahrenheit"))? TemperatureConverter.toFahrenheit(temperature):temperature;
    }

    public ClimateReading setDewPoint(float f) {
        dewPoint = f;
        return this;
    }

    public ClimateReading setHumidity(float f) {
        humidity = f;
        return this;
    }

    public ClimateReading setLocation(String string) {
        location = string;
        return this;
    }

    public ClimateReading setSensorName(String sensorName) {
        this.sensorName = sensorName;
        return this;
    }

    /**
     * Only a case-insensitive match on fahrenheit selects Fahrenheit, and any other text selects
     * Celsius. A null argument throws NullPointerException, because equalsIgnoreCase is called on
     * it.
     */
    public void setUnitSystem(String unitSystem) {
        if(unitSystem.equalsIgnoreCase("fahrenheit")){
            unit ="fahrenheit";
            unitSymbol = "°F";
        }
        else{
            unit ="celsius";
            unitSymbol = "°C";
        }
    }

    public ClimateReading setTemperature(float f) {
        temperature = f;
        return this;
    }

    /**
     * z picks long labels when true and short labels when false. For example, with stored values
     * 21.5, 40 and 7.5 in Celsius and z false, the text reads Temp: 21.5°C Hum: 40.0% DT: 7.5°C,
     * with each value in bold.
     */
    public Spanned formatHtml(boolean z) {
        if (z) {
            return Html.fromHtml("Temperature: <b>" + getTemperature() + unitSymbol + "</b> Rel. Humidity: <b>" + getHumidity() + "% </b> Dew Point: <b>" + getDewPoint() + unitSymbol + "</b>");
        }
        return Html.fromHtml("Temp: <b>" + getTemperature() + unitSymbol + "</b> Hum: <b>" + getHumidity() + "%</b> DT: <b>" + getDewPoint() + unitSymbol + "</b> ");
    }

    @Override // java.lang.Object
    public String toString() {
        return "Temp: " + TemperatureConverter.toFahrenheit(temperature) + ", Hum: " + humidity + ", Dew: " + TemperatureConverter.toFahrenheit(dewPoint);
    }

    public ClimateReading() {
    }

    /**
     * Copies the three raw values from the Measurement, then applies the unit name. Location and
     * sensor name stay null.
     */
    public ClimateReading(Measurement measurement, String string) {
        temperature = measurement.getTemperature();
        humidity = measurement.getHumidity();
        dewPoint = measurement.getDewPoint();
        setUnitSystem(string);
    }
}

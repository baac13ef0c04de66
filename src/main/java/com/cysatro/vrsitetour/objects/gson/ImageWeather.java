/*
 * Holds three weather readings for an image, each read from a capitalised JSON key. A key missing
 * from the payload leaves its reading at 0.0 rather than null.
 */
package com.cysatro.vrsitetour.objects.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ImageWeather implements Serializable {
  public static final int $stable = 0;

  @SerializedName("Dewpoint")
  private final double dewpoint;

  @SerializedName("Humidity")
  private final double humidity;

  @SerializedName("Temperature")
  private final double temperature;

  /**
   * The argument order is temperature, dewpoint, humidity, which differs from the field order.
   */
  public ImageWeather(double temperature, double dewpoint, double humidity) {
    this.temperature = temperature;
    this.dewpoint = dewpoint;
    this.humidity = humidity;
  }

  public final double getDewpoint() {
    return this.dewpoint;
  }

  public final double getHumidity() {
    return this.humidity;
  }

  public final double getTemperature() {
    return this.temperature;
  }
}

/*
 * Holds one timestamp as the server sends it: a date string, a timezone string and a numeric
 * timezone type, with no parsing into a Java time type.
 */
package com.cysatro.vrsitetour.objects.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TimeStampImage implements Serializable {
  public static final int $stable = 0;

  @SerializedName("date")
  private final String date;

  @SerializedName("timezone")
  private final String timezone;

  @SerializedName("timezone_type")
  private final int timezoneType;

  /**
   * The arguments come in the order date, timezoneType, timezone, which differs from the field
   * order.
   */
  public TimeStampImage(String date, int timezoneType, String timezone) {
    Intrinsics.checkNotNullParameter(date, "date");
    Intrinsics.checkNotNullParameter(timezone, "timezone");
    this.date = date;
    this.timezoneType = timezoneType;
    this.timezone = timezone;
  }

  public final String getDate() {
    return this.date;
  }

  public final String getTimezone() {
    return this.timezone;
  }

  public final int getTimezoneType() {
    return this.timezoneType;
  }
}

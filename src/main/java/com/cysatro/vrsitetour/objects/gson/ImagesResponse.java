/*
 * The top level of an image-list reply: a count, a time string and the list of wrapped images
 * under "data".
 */
package com.cysatro.vrsitetour.objects.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesResponse {
  public static final int $stable = 8;
  /**
   * There is no SerializedName on this field, so Gson matches the JSON keys "count" and "time" by
   * field name.
   */
  private final int count;
  @SerializedName("data")
  private final List<DataImage> data;
  private final String time;

  public ImagesResponse(int count, List<DataImage> list, String time) {
    Intrinsics.checkNotNullParameter(list, "data");
    Intrinsics.checkNotNullParameter(time, "time");

    this.count = count;
    this.data = list;
    this.time = time;
  }

  public final int getCount() {
    return this.count;
  }

  public final List<DataImage> getData() {
    return this.data;
  }

  public final String getTime() {
    return this.time;
  }
}

/*
 * Wraps one NetworkImage under the JSON key "$Image"; each element of the data list in
 * ImagesResponse has this shape.
 */
package com.cysatro.vrsitetour.objects.gson;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DataImage {
  public static final int $stable = 8;

  @SerializedName("$Image")
  private final NetworkImage image;

  public DataImage(NetworkImage networkImage) {
    Intrinsics.checkNotNullParameter(networkImage, "image");
    this.image = networkImage;
  }

  public final NetworkImage getImage() {
    return this.image;
  }
}

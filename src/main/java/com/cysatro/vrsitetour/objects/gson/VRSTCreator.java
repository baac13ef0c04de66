/*
 * Identifies who made an image or note by an ID and a name, both read from capitalised JSON keys.
 */
package com.cysatro.vrsitetour.objects.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VRSTCreator implements Serializable {
  public static final int $stable = 0;

  @SerializedName("ID")
  private final String id;

  @SerializedName("Name")
  private final String name;

  /**
   * Both arguments must be non-null; creators parsed by Gson skip this check.
   */
  public VRSTCreator(String id, String name) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");

    this.id = id;
    this.name = name;
  }

  public final String getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }
}

/*
 * Holds one note attached to an image record: its text, the ID of what it targets, who wrote it
 * and when. It appears in the notes list of NetworkImage and, like that class, implements
 * Serializable and holds only Serializable nested types.
 */
package com.cysatro.vrsitetour.objects.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseNote implements Serializable {
  public static final int $stable = 0;

  @SerializedName("CreatedAt")
  private final TimeStampImage createdAt;

  @SerializedName("Creator")
  private final VRSTCreator creator;

  @SerializedName("ID")
  private final String id;

  @SerializedName("Note")
  private final String note;

  @SerializedName("TargetID")
  private final String targetID;

  /**
   * All five arguments must be non-null, and they are taken in an order that differs from the
   * fields; notes parsed by Gson's default path bypass this check.
   */
  public ResponseNote(String targetID, String note, TimeStampImage createdAt, VRSTCreator creator, String id) {
    Intrinsics.checkNotNullParameter(targetID, "targetID");
    Intrinsics.checkNotNullParameter(note, "note");
    Intrinsics.checkNotNullParameter(createdAt, "createdAt");
    Intrinsics.checkNotNullParameter(creator, "creator");
    Intrinsics.checkNotNullParameter(id, "id");
    this.targetID = targetID;
    this.note = note;
    this.createdAt = createdAt;
    this.creator = creator;
    this.id = id;
  }

  public final TimeStampImage getCreatedAt() {
    return this.createdAt;
  }

  public final VRSTCreator getCreator() {
    return this.creator;
  }

  public final String getId() {
    return this.id;
  }

  public final String getNote() {
    return this.note;
  }

  public final String getTargetID() {
    return this.targetID;
  }
}

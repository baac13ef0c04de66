/*
 * Carries one image record from the server as Gson reads it: identity, file paths, size and view
 * angles, timestamps, creator, notes, weather, and a set of "$"-prefixed keys that hold further
 * strings. Gson fills the fields directly by their SerializedName keys, so getter names play no
 * part in the JSON mapping. Most fields are final; the four TimeStampImage fields, the creator and
 * the objects string can be replaced through setters. The class and every nested type it holds
 * implement Serializable, so a whole record can go through Java serialization.
 */
package com.cysatro.vrsitetour.objects.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkImage implements Serializable {
  public static final int $stable = 8;
  /**
   * Keys that start with "$" map to String fields here, apart from "$Inset", which is a boolean.
   */
  @SerializedName("$API")
  private final String api;
  @SerializedName("$Assign")
  private final String assignUrl;
  @SerializedName("$Content")
  private final String content;
  /**
   * CreatedAt, CreatedAtInt and CreatedAtISO are three separate JSON keys, and nothing here keeps
   * them in step.
   */
  @SerializedName("CreatedAt")
  private TimeStampImage createdAt;
  /**
   * Stored as a double, so a JSON number 42 reads back as 42.0.
   */
  @SerializedName("CreatedAtInt")
  private final double createdAtInt;
  @SerializedName("CreatedAtISO")
  private final String createdAtISO;
  /**
   * Creator is a nested object holding an ID and a name; setCreator can swap it later.
   */
  @SerializedName("Creator")
  private VRSTCreator creator;
  @SerializedName("DeletedAt")
  private TimeStampImage deletedAt;
  @SerializedName("$DELETE")
  private final String deleteApi;
  @SerializedName("Flag")
  private final String flag;
  @SerializedName("$FloorName")
  private final String floorName;
  /**
   * Filled from the constructor argument horizontalLookAt.
   */
  @SerializedName("HLookAt")
  private final double hLookAt;
  @SerializedName("Height")
  private final double height;
  @SerializedName("ID")
  private final String id;
  @SerializedName("$Image")
  private final String image;
  /**
   * The key "Path" lands in imageRemotePath, and "PathRaw" below lands in pathRaw.
   */
  @SerializedName("Path")
  private final String imageRemotePath;
  @SerializedName("$Type")
  private final String imageType;
  @SerializedName("$Info")
  private final String info;
  @SerializedName("$Inset")
  private final boolean inset;
  @SerializedName("$MarkerName")
  private final String markerName;
  @SerializedName("Name")
  private final String name;
  /**
   * Declared as ArrayList, so Gson builds an ArrayList of ResponseNote from the JSON array.
   */
  @SerializedName("Notes")
  private final ArrayList<ResponseNote> notes;
  /**
   * Not final and never checked for null, unlike most String fields; setObjects can replace it
   * with any value, including null.
   */
  @SerializedName("$Objects")
  private String objects;
  @SerializedName("PathRaw")
  private final String pathRaw;
  @SerializedName("Rotation")
  private final double rotation;
  /**
   * The key "ServerID" is kept apart from "ID" above, and both are strings.
   */
  @SerializedName("ServerID")
  private final String serverRemoteID;
  @SerializedName("Size")
  private final double size;
  /**
   * As with "$Inset" and "Is360", a missing "Starred" key leaves the field false, because Gson's
   * default parsing skips the constructor and fields keep their defaults.
   */
  @SerializedName("Starred")
  private final boolean starred;
  /**
   * TakenAt, UpdatedAt, DeletedAt and CreatedAt each map to a TimeStampImage object with a date, a
   * timezone and a timezone type.
   */
  @SerializedName("TakenAt")
  private TimeStampImage takenAtTime;
  @SerializedName("TargetID")
  private final String targetID;
  @SerializedName("TargetScope")
  private final String targetScope;
  @SerializedName("Token")
  private final String token;
  /**
   * Two keys share the word Type: "Type" fills type and "$Type" fills imageType.
   */
  @SerializedName("Type")
  private final String type;
  @SerializedName("$Unassign")
  private final String unassignUrl;
  @SerializedName("UpdatedAt")
  private TimeStampImage updatedAt;
  @SerializedName("$Video")
  private final String video;
  /**
   * "Weather" holds the object of readings, while "$Weather" below is a plain string.
   */
  @SerializedName("Weather")
  private final ImageWeather weather;
  @SerializedName("$Weather")
  private final String weatherEndPoint;
  /**
   * Width, height, size and rotation are doubles, so a whole-number JSON value such as 1920 reads
   * back as 1920.0.
   */
  @SerializedName("Width")
  private final double width;
  @SerializedName("Category")
  private final String category;
  @SerializedName("Is360")
  private final boolean is360;

  /**
   * The parameters run in an order of their own, not the order of the fields, so callers must
   * match arguments by position against this list.
   */
  public NetworkImage(String id, String name, String token, double width, double height, double size, boolean starred, double rotation, double horizontalLookAt, String flag, String targetID, String serverRemoteID, String imageRemotePath, String pathRaw, String image, String targetScope, String info, String content,
                      String weatherEndPoint, String objects, String type, String category, boolean is360, TimeStampImage takenAtTime, double createdAtInt, String createdAtISO, VRSTCreator creator, String video, String imageType, ArrayList<ResponseNote> notes, TimeStampImage createdAt, TimeStampImage updatedAt,
                      TimeStampImage deletedAt, ImageWeather weather, String api, String assignUrl, boolean inset, String deleteApi, String unassignUrl, String floorName, String markerName) {
    // Every reference argument is checked except objects and deletedAt, which may be null; a null
    // anywhere else throws before any field is set. Gson's default parsing does not call this
    // constructor, so these checks guard only objects built by hand, and parsed records can still
    // hold nulls.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(flag, "flag");
    Intrinsics.checkNotNullParameter(targetID, "targetID");
    Intrinsics.checkNotNullParameter(serverRemoteID, "serverRemoteID");
    Intrinsics.checkNotNullParameter(imageRemotePath, "imageRemotePath");
    Intrinsics.checkNotNullParameter(pathRaw, "pathRaw");
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(targetScope, "targetScope");
    Intrinsics.checkNotNullParameter(info, "info");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(weatherEndPoint, "weatherEndPoint");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(category, "category");
    Intrinsics.checkNotNullParameter(takenAtTime, "takenAtTime");
    Intrinsics.checkNotNullParameter(createdAtISO, "createdAtISO");
    Intrinsics.checkNotNullParameter(creator, "creator");
    Intrinsics.checkNotNullParameter(video, "video");
    Intrinsics.checkNotNullParameter(imageType, "imageType");
    Intrinsics.checkNotNullParameter(notes, "notes");
    Intrinsics.checkNotNullParameter(createdAt, "createdAt");
    Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
    Intrinsics.checkNotNullParameter(weather, "weather");
    Intrinsics.checkNotNullParameter(api, "api");
    Intrinsics.checkNotNullParameter(assignUrl, "assignUrl");
    Intrinsics.checkNotNullParameter(deleteApi, "deleteApi");
    Intrinsics.checkNotNullParameter(unassignUrl, "unassignUrl");
    Intrinsics.checkNotNullParameter(floorName, "floorName");
    Intrinsics.checkNotNullParameter(markerName, "markerName");

    this.id = id;
    this.name = name;
    this.token = token;
    this.width = width;
    this.height = height;
    this.size = size;
    this.starred = starred;
    this.rotation = rotation;
    this.hLookAt = horizontalLookAt;
    this.flag = flag;
    this.targetID = targetID;
    this.serverRemoteID = serverRemoteID;
    this.imageRemotePath = imageRemotePath;
    this.pathRaw = pathRaw;
    this.image = image;
    this.targetScope = targetScope;
    this.info = info;
    this.content = content;
    this.weatherEndPoint = weatherEndPoint;
    this.objects = objects;
    this.type = type;
    this.category = category;
    this.is360 = is360;
    this.takenAtTime = takenAtTime;
    this.createdAtInt = createdAtInt;
    this.createdAtISO = createdAtISO;
    this.creator = creator;
    this.video = video;
    this.imageType = imageType;
    this.notes = notes;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.deletedAt = deletedAt;
    this.weather = weather;
    this.api = api;
    this.assignUrl = assignUrl;
    this.inset = inset;
    this.deleteApi = deleteApi;
    this.unassignUrl = unassignUrl;
    this.floorName = floorName;
    this.markerName = markerName;
  }

  public final String getApi() {
    return this.api;
  }

  public final String getAssignUrl() {
    return this.assignUrl;
  }

  public final String getCategory() {
    return this.category;
  }

  public final String getContent() {
    return this.content;
  }

  public final TimeStampImage getCreatedAt() {
    return this.createdAt;
  }

  public final String getCreatedAtISO() {
    return this.createdAtISO;
  }

  public final double getCreatedAtInt() {
    return this.createdAtInt;
  }

  public final VRSTCreator getCreator() {
    return this.creator;
  }

  public final String getDeleteApi() {
    return this.deleteApi;
  }

  public final TimeStampImage getDeletedAt() {
    return this.deletedAt;
  }

  public final String getFlag() {
    return this.flag;
  }

  public final String getFloorName() {
    return this.floorName;
  }

  public final double getHLookAt() {
    return this.hLookAt;
  }

  public final double getHeight() {
    return this.height;
  }

  public final String getId() {
    return this.id;
  }

  public final String getImage() {
    return this.image;
  }

  public final String getImageRemotePath() {
    return this.imageRemotePath;
  }

  public final String getImageType() {
    return this.imageType;
  }

  public final String getInfo() {
    return this.info;
  }

  public final boolean getInset() {
    return this.inset;
  }

  public final String getMarkerName() {
    return this.markerName;
  }

  public final String getName() {
    return this.name;
  }

  /**
   * Returns the list object itself, so changes made by a caller show up in this record.
   */
  public final ArrayList<ResponseNote> getNotes() {
    return this.notes;
  }

  public final String getObjects() {
    return this.objects;
  }

  public final String getPathRaw() {
    return this.pathRaw;
  }

  public final double getRotation() {
    return this.rotation;
  }

  public final String getServerRemoteID() {
    return this.serverRemoteID;
  }

  public final double getSize() {
    return this.size;
  }

  public final boolean getStarred() {
    return this.starred;
  }

  public final TimeStampImage getTakenAtTime() {
    return this.takenAtTime;
  }

  public final String getTargetID() {
    return this.targetID;
  }

  public final String getTargetScope() {
    return this.targetScope;
  }

  public final String getToken() {
    return this.token;
  }

  public final String getType() {
    return this.type;
  }

  public final String getUnassignUrl() {
    return this.unassignUrl;
  }

  public final TimeStampImage getUpdatedAt() {
    return this.updatedAt;
  }

  public final String getVideo() {
    return this.video;
  }

  public final ImageWeather getWeather() {
    return this.weather;
  }

  public final String getWeatherEndPoint() {
    return this.weatherEndPoint;
  }

  public final double getWidth() {
    return this.width;
  }

  /**
   * Named is360 rather than getIs360; the JSON key "Is360" is unaffected because Gson reads the
   * field, not the getter.
   */
  public final boolean is360() {
    return this.is360;
  }

  /**
   * setCreatedAt, setCreator, setTakenAtTime and setUpdatedAt all reject null, as the constructor
   * does for those fields; setDeletedAt and setObjects accept it, matching the two fields the
   * constructor leaves unchecked.
   */
  public final void setCreatedAt(TimeStampImage timeStampImage) {
    Intrinsics.checkNotNullParameter(timeStampImage, "<set-?>");
    this.createdAt = timeStampImage;
  }

  public final void setCreator(VRSTCreator vRSTCreator) {
    Intrinsics.checkNotNullParameter(vRSTCreator, "<set-?>");
    this.creator = vRSTCreator;
  }

  /**
   * Accepts null, the same value a parsed record holds when its JSON has no "DeletedAt" key.
   */
  public final void setDeletedAt(TimeStampImage timeStampImage) {
    this.deletedAt = timeStampImage;
  }

  public final void setObjects(String imgObjects) {
    this.objects = imgObjects;
  }

  public final void setTakenAtTime(TimeStampImage timeStampImage) {
    Intrinsics.checkNotNullParameter(timeStampImage, "<set-?>");
    this.takenAtTime = timeStampImage;
  }

  public final void setUpdatedAt(TimeStampImage timeStampImage) {
    Intrinsics.checkNotNullParameter(timeStampImage, "<set-?>");
    this.updatedAt = timeStampImage;
  }
}

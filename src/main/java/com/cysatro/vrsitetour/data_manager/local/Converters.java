/*
 * Turns app data objects to and from JSON text with Gson, one static method per direction and
 * type: Settings, Flags, ClimateReading, lists of JournalEntry and Settings, and a list of strings
 * on the write side only. Each method builds its own Gson, so no state is shared between calls and
 * they can run in any order. A null argument gives a null result in both directions.
 */
package com.cysatro.vrsitetour.data_manager.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.image.dao.ClimateReading;
import app.image.dao.Flags;
import app.image.dao.JournalEntry;
import app.image.dao.Settings;

public abstract class Converters {

  public static String listToJson(ArrayList<String> someObjects) {
    String jsonString = new Gson().toJson(someObjects);
    // toJson has already run on a null list and produced the text "null"; this check discards that
    // text so callers get Java null instead.
    return someObjects == null ? null : jsonString;
  }

  public static String entryToJson(Settings someObjects) {
    String jsonString = new Gson().toJson(someObjects);
    return someObjects == null ? null : jsonString;
  }

  public static String stateToJson(Flags someObjects) {
    String jsonString = new Gson().toJson(someObjects);
    return someObjects == null ? null : jsonString;
  }

  public static String imageListToJson(ArrayList<JournalEntry> someObjects) {
    String jsonString = new Gson().toJson(someObjects);
    return someObjects == null ? null : jsonString;
  }

  public static String planToJson(ClimateReading someObjects) {
    String jsonString = new Gson().toJson(someObjects);
    return someObjects == null ? null : jsonString;
  }

  public static Settings jsonToEntry(String someObjectListString) {
    Gson gson = new Gson();
    return someObjectListString == null ? null : gson.fromJson(someObjectListString,
            Settings.class);
  }

  public static ArrayList<Settings> jsonToEntryList(String someObjectListString) {
    // The anonymous subclass keeps the ArrayList<Settings> element type past erasure; with the raw
    // ArrayList class, Gson would fill the list with maps instead of Settings objects.
    Type type = new TypeToken<ArrayList<Settings>>() {
    }.getType();
    return someObjectListString == null ? null : new Gson().fromJson(someObjectListString, type);
  }

  public static Flags jsonToState(String someObjectListString) {
    Gson gson = new Gson();
    return someObjectListString == null ? null : gson.fromJson(someObjectListString,
            Flags.class);
  }

  public static ArrayList<JournalEntry> jsonToImageList(String someObjectListString) {
    Type type = new TypeToken<ArrayList<JournalEntry>>() {
    }.getType();
    return someObjectListString == null ? null : new Gson().fromJson(someObjectListString, type);
  }

  public static ClimateReading jsonToPlan(String someObjectListString) {
    Gson gson = new Gson();
    Type type = new TypeToken<ClimateReading>() {
    }.getType();
    return someObjectListString == null ? null : gson.fromJson(someObjectListString, type);
  }
}

/*
 * Maps log-type keys such as "safety" or "rfi" to UI labels and messages. Each method handles its
 * own set of keys, so an unknown key gets an empty string or a generic fallback. getCommentLabel
 * reuses getAddLogTitle and treats any title containing "DAILY LOG" as a daily-log type.
 */
package app.util;

public abstract class LogLabels {

  /**
   * Only null and the empty string count as empty; a string of spaces returns true.
   */
  public static boolean hasText(String str) {
    if (str == null) {
      return false;
    }
    if (str.equals("")) {
      return false;
    }
    return true;
  }

  /**
   * A switch on a null String throws NullPointerException, so every switch-based method here needs
   * a non-null key.
   */
  public static String getAddLogTitle(String key) {
    String str = "";
    switch (key) {
      case "photos":
        return "Upload Image";
      case "manpower":
        return "+ Manpower - DAILY LOG";
      case "safety":
        return "+ Safety Violations - DAILY LOG";
      case "weather":
        return "+ Weather - DAILY LOG";
      case "waste":
        return "+ Waste - DAILY LOG";
      case "accident":
        return "+ Accidents - DAILY LOG";
      case "inspection":
        return "+ Inspections - DAILY LOG";
      case "equipment":
        return "+ Equipment - DAILY LOG";
      case "delivery":
        return "+ Deliveries - DAILY LOG";
      case "note":
        return "+ Notes - DAILY LOG";
      case "rfi":
        return "Create RFI - OPEN Status";
      case "rfi_draft":
        return "Create RFI - DRAFT Status";
      case "observation":
        return "Create Observation";
      case "change_event":
        return "Create Change Event";
      // Keys such as "task" have no add title and fall back to the empty string.
      default:
        return str;
    }
  }

  /**
   * Covers the same keys as getAddLogTitle plus "task"; any other key gives an empty string.
   */
  public static String getCreatedMessage(String key) {
    String str = "";
    switch (key) {
      case "photos":
        return "Your Image was uploaded";
      case "manpower":
        return "Your Manpower Log was created";
      case "safety":
        return "Your Safety Violation Log was created";
      case "weather":
        return "Your Weather Log was created";
      case "waste":
        return "Your Waste Log was created";
      case "accident":
        return "Your Accident Log was created";
      case "inspection":
        return "Your Inspection Log was created";
      case "equipment":
        return "Your Equipment Log was created";
      case "delivery":
        return "Your Delivery Log was created";
      case "note":
        return "Your Note Log was created";
      case "task":
        return "Your Task was created";
      case "rfi":
        return "Your RFI was created";
      case "rfi_draft":
        return "Your RFI Draft was created";
      case "observation":
        return "Your Observation was Created";
      case "change_event":
        return "Your Change Event was created";
      default:
        return str;
    }
  }

  public static String getActionLabel(String key) {
    String str = "";
    switch (key) {
      case "photos":
        return "Upload Image";
      case "task":
        return "Create Task";
      case "rfi":
        return "Create RFI";
      case "weather":
        return "Add Weather Log";
      default:
        return str;
    }
  }

  /**
   * Unlisted keys, unknown ones included, get "Subject".
   */
  public static String getSubjectLabel(String key) {
    switch (key) {
      case "accident":
        return "Company";
      case "waste":
        return "Location";
      case "inspection":
        return "Area";
      case "equipment":
        return "Equipment";
      case "task":
        return "Room";
      case "delivery":
        return "Contents";
      default:
        return "Subject";
    }
  }

  /**
   * equals on a null key throws NullPointerException. The checks run in order, and contains("rfi")
   * matches both "rfi" and "rfi_draft"; "photos" and "weather" fall through to "Message".
   */
  public static String getDetailLabel(String key) {
    if (key.equals("inspection") || key.equals("safety") || key.equals("accident") || key.equals("equipment") || key.equals("delivery") || key.equals("note")) {
      return "Comments";
    }
    if (key.equals("waste")) {
      return "Description";
    }
    if (key.equals("manpower")) {
      return "Notes";
    }
    if (key.equals("task")) {
      return "Title";
    }
    if (key.contains("rfi")) {
      return "Question";
    }
    return "Message";
  }

  /**
   * Differs from getDetailLabel because every key whose add title contains "DAILY LOG" gets
   * "Comments": "waste" gives "Comments" here but "Description" there, and "weather" gives
   * "Comments" here instead of "Message".
   */
  public static String getCommentLabel(String key) {
    if (getAddLogTitle(key).contains("DAILY LOG")) {
      return "Comments";
    }
    if (key.equals("task")) {
      return "Title";
    }
    if (key.contains("rfi")) {
      return "Question";
    }
    return "Message";
  }
}

/*
 * Converts nanoseconds to seconds in float; 1.5e9 gives 1.5.
 */
package app.util;

public abstract class TimeUnits {

  public static float nanosToSeconds(float nanos) {
    return nanos / 1000000000.0f;
  }
}

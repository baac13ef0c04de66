package app.core;

/**
 * Time conversions for the share details.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** A time in epoch seconds as milliseconds; 0 when it is missing or not a number. */
    public static long secondsToMillis(String seconds) {
        try {
            return Long.parseLong(seconds.trim()) * 1000L;
        } catch (Exception e) {
            return 0;
        }
    }
}

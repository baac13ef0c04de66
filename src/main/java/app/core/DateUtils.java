/*
 * Formats the moment startTime + duration seconds after the epoch as an hour-and-minute clock
 * time, rounded up to the next whole minute, in the device's default locale and time zone.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils {
    public static String formatRoundedTime(long startTime, long duration) {
        // add the duration to the start time (both in seconds)
        long timeInSeconds = startTime + duration;
        // round to next full minute
        long remainderSeconds = timeInSeconds % 60;
        // For example, 3630 s has a remainder of 30, so 30 is added to give 3660; a value already
        // on an exact minute is left unchanged.
        if (remainderSeconds > 0) {
            timeInSeconds += 60 - remainderSeconds;
        }
        Date date = new Date(timeInSeconds * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
        String arrivalTimeAsString = sdf.format(date);
        return arrivalTimeAsString;
    }
}

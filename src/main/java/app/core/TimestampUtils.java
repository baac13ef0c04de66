/*
 * Turns a Unix timestamp, given as a decimal string of seconds, into readable text: either a full
 * date with 12-hour time, or the weekday name. Both formatters go through toMillis and use the
 * device's default locale and time zone.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;

import jo.DefaultConstructorMarker;
import jo.Intrinsics;

public abstract class TimestampUtils {

    // Static property (replacing `companion object`)
    public static final TimestampFormatter formatter = new TimestampFormatter(null);

    // Static Inner Class (replacing `formatter` companion object)
    public static final class TimestampFormatter {
        public TimestampFormatter(DefaultConstructorMarker marker) {
            this();
        }

        private TimestampFormatter() {}

        private long toMillis(String unixTimestamp) {
            // Parses seconds and scales them to milliseconds, so "86400" becomes 86400000; text
            // that is not a number throws NumberFormatException.
            return Long.parseLong(unixTimestamp) * 1000L;
        }

        public final String formatDateTime(String unixTimeStamp) {
            Intrinsics.checkNotNullParameter(unixTimeStamp, "unixTimeStamp");
            // The pattern gives the full month name, a two-digit day, a four-digit year and a
            // 12-hour time, with the AM/PM marker written directly after the minutes.
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy hh:mmaa");
            Date date = new Date(toMillis(unixTimeStamp));
            String formattedDate = sdf.format(date);
            Intrinsics.checkNotNullExpressionValue(formattedDate, "sdf.format(date)");
            return formattedDate;
        }

        public final String formatDayOfWeek(String unixTimeStamp) {
            Intrinsics.checkNotNullParameter(unixTimeStamp, "unixTimeStamp");
            Date date = new Date(toMillis(unixTimeStamp));
            // EEEE gives the full weekday name in the default locale.
            SimpleDateFormat dayOfTheWeekFormat = new SimpleDateFormat("EEEE");
            String dayOfTheWeek = dayOfTheWeekFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(dayOfTheWeek, "dayOfTheWeekFormat.format(date)");
            return dayOfTheWeek;
        }
    }
}

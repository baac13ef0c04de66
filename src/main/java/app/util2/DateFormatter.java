package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The day and time of a capture as the share details show them.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatDay(long millis) {
        return new SimpleDateFormat("MMM dd, yyyy").format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("h:mm a").format(new Date(millis));
    }
}

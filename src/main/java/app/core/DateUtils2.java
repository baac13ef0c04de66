package app.core;

import com.cysatro.vrsitetour.objects.gson.TimeStampImage;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times as the stores keep them: seconds since 1970 as text. The server sends dates as
 * "yyyy-MM-dd HH:mm:ss" text, alone or in an object {"date", "timezone"}.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    public static String currentEpochSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getTimestamp() {
        return currentEpochSeconds();
    }

    /** A server date as epoch seconds; null stays null, text that is no date is kept. */
    public static String imageTimestamp(TimeStampImage date) {
        return date == null ? null : toEpochSeconds(date.getDate(), date.getTimezone() == null ? "UTC" : date.getTimezone());
    }

    public static String parseDate(JSONObject date) {
        return jsonTimestamp(date);
    }

    public static String jsonTimestamp(JSONObject date) {
        return date == null ? null : toEpochSeconds(date.optString("date", null), date.optString("timezone", "UTC"));
    }

    public static String formatEpochDateTime(String epochSeconds) {
        return format(epochSeconds, "MMM d, yyyy h:mm a");
    }

    public static String formatEpochDate(String epochSeconds) {
        return format(epochSeconds, "MMM d, yyyy");
    }

    /** A "yyyy-MM-dd" date as shown in the notes list. */
    public static String formatDateShort(String date) {
        return format(toEpochSeconds(date, TimeZone.getDefault().getID()), "MMM d, yyyy");
    }

    private static String toEpochSeconds(String date, String zone) {
        if (date == null || date.trim().isEmpty()) return null;
        String text = date.trim().replace('T', ' ');
        String pattern = text.length() >= 19 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
        parser.setTimeZone(TimeZone.getTimeZone(zone));
        try {
            return String.valueOf(parser.parse(text.substring(0, Math.min(text.length(), pattern.length()))).getTime() / 1000);
        } catch (ParseException | IndexOutOfBoundsException e) {
            return date;
        }
    }

    private static String format(String epochSeconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(epochSeconds.trim()) * 1000));
        } catch (RuntimeException e) {
            return epochSeconds;
        }
    }
}

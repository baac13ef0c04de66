/*
 * Turns a numeric yyMMddHHmm string into a yyyy-MMM-dd HH:mm string, or the text "null" when it
 * cannot.
 */
package app.bluetooth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimestampFormatter
{
  String result;

  public String formatTimestamp(String timestamp)
  {
    result = "null";
    int timestampInt = Integer.parseInt(timestamp);
    SimpleDateFormat orgFormat = new SimpleDateFormat(
            "yy/MM/dd HH:mm");
    SimpleDateFormat newFormat = new SimpleDateFormat(
            "yyyy-MMM-dd HH:mm");
    // Values longer than ten characters or equal to zero are not converted and give "null"; a
    // non-numeric string has already thrown NumberFormatException from parseInt.
    if ((timestamp.length() <= 10) && (timestampInt != 0))
    {
      // The value packs year, month, day, hour and minute as two digits each
      int minute = timestampInt % 100;
      int hour = timestampInt / 100 % 100;
      int day = timestampInt / 10000 % 100;
      int month = timestampInt / 1000000 % 100;
      int year = timestampInt / 100000000 % 100;
      // Fields are joined unpadded into the yy/MM/dd HH:mm shape that orgFormat parses.
      String timestampBuildString = String.valueOf(year) + "/" +
                                    String.valueOf(month) +
                                    "/" + String.valueOf(day) +
                                    " " + String.valueOf(hour) +
                                    ":" + String.valueOf(minute);
      try
      {
        Date d = orgFormat.parse(timestampBuildString);
        result = newFormat.format(d);
      }
      catch (ParseException e)
      {
        e.printStackTrace();
      }
    }
    return result;
  }
}

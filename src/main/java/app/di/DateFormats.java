/*
 * Formats an Instant in the device's default time zone with one shared pattern of weekday, month,
 * day, year and 12-hour time.
 */
package app.di;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class DateFormats {

    public static final DateTimeFormatter formatter =
            DateTimeFormatter.ofPattern("EEEE, MMMM d y, h:mm a");

    public static String formatInstant(Instant instant) {
        return instant.atZone(ZoneId.systemDefault()).format(formatter);
    }

}

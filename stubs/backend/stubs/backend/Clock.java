// Backend stand-in (stubs/backend): part of the small local replacement for the app's servers.
package stubs.backend;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.TimeZone;

/**
 * Server time: date texts and opening hours ("HH:mm-HH:mm", local to the city).
 */
final class Clock {

    private Clock() {
    }

    static String format(String pattern, long millis, String zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone(zone == null ? "America/Bogota" : zone));
        return format.format(new Date(millis));
    }

    static String date(long millis) {
        return format("yyyy-MM-dd", millis, null);
    }

    static String dateTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis, null);
    }

    private static int[] hours(String schedule) {
        String[] parts = schedule == null ? new String[0] : schedule.split("-");
        if (parts.length != 2) {
            return null;
        }
        return new int[] {minutes(parts[0]), minutes(parts[1])};
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static int nowMinutes(String zone) {
        LocalTime now = ZonedDateTime.now(ZoneId.of(zone == null ? "America/Bogota" : zone)).toLocalTime();
        return now.getHour() * 60 + now.getMinute();
    }

    static boolean isOpen(String schedule, String zone) {
        int[] range = hours(schedule);
        if (range == null) {
            return false;
        }
        int now = nowMinutes(zone);
        return now >= range[0] && now < range[1];
    }

    /** Minutes until closing (0 when closed); a place open all day ("00:00-24:00") runs on into the next day. */
    static int minutesToClose(String schedule, String zone) {
        int[] range = hours(schedule);
        if (range != null && range[0] == 0 && range[1] == 24 * 60) {
            return 2 * 24 * 60 - nowMinutes(zone);
        }
        return range == null || !isOpen(schedule, zone) ? 0 : range[1] - nowMinutes(zone);
    }

    /** Opening time text, e.g. "11:00". */
    static String opensAt(String schedule) {
        return schedule == null || !schedule.contains("-") ? "" : schedule.split("-")[0].trim();
    }
}

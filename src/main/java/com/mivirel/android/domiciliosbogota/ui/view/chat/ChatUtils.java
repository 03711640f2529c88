/*
 * Static helpers that parse chat timestamps from server strings and format message times relative
 * to today.
 */
package com.mivirel.android.domiciliosbogota.ui.view.chat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChatUtils {

    /**
     * A new SimpleDateFormat is built on each call, because instances are not thread-safe. Text
     * that does not match the pattern throws ParseException.
     */
    public static Date parseDate(String dateString) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(dateString);
    }

    // Time of day; prefixed with "ayer" one calendar day back, full date further back
    public static String formatTime(Date date) {
        // With the default locale, for example, 9:05 PM becomes 9:05pm.
        String value = new SimpleDateFormat("h:mm a").format(date).replace(" ", "").toLowerCase();
        Date now = new Date();
        // Rounding absorbs days of 23 or 25 hours. For example, 22:00 yesterday against 08:00
        // today gives 1, which yields "ayer 10:00pm". A date in the future gives a negative value
        // and keeps the plain time.
        int differenceInDays = (int) Math.round((startOfDay(now) - startOfDay(date)) / 86400000.0);
        if (differenceInDays == 1) {
            value = "ayer " + value;
        } else if (differenceInDays > 1) {
            value = new SimpleDateFormat("dd-MM-yy h:mm a").format(date);
        }
        return value;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

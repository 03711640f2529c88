/*
 * Parses date strings with SimpleDateFormat and turns them into a reformatted string, a whole-day
 * age or epoch milliseconds. Each method builds its own formatter per call and catches
 * ParseException, printing the stack trace and returning a fallback: null from formatDate and
 * parseTimestamp, 0 from daysSince. Parsing uses the device's default time zone.
 */
package com.mivirel.android.domiciliosbogota.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateFormatUtils {
    public static String formatDate(String date, String formatFrom, String formatTo) {
        String formattedDate = null;

        try {
            // An empty source pattern falls back to yyyy-MM-dd HH:mm:ss. Both patterns use
            // Locale.US, so month and day names ignore the device language.
            formatFrom = formatFrom.equals("") ? "yyyy-MM-dd HH:mm:ss" : formatFrom;
            DateFormat df = new SimpleDateFormat(formatFrom, Locale.US);
            Date dateToFormat = df.parse(date);
            df = new SimpleDateFormat(formatTo, Locale.US);
            formattedDate = df.format(dateToFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * @param dateString a date in the format  yyyy-MM-dd HH:mm:ss
     * @return number of days since the date string
     */
    public static int daysSince(String dateString) {
        Date now = new Date();
        int days = 0;
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date dateSince = sdf.parse(dateString);

            long diff = now.getTime() - dateSince.getTime();
            // DAYS.convert truncates toward zero: a date 36 hours ago gives 1, and a date 36 hours
            // ahead gives -1.
            days = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * @param dateString date in the format yyyy-MM-dd HH:mm:ss
     * @return the parsed epoch time
     */
    public static Long parseTimestamp(String dateString) {
        SimpleDateFormat sdf = null;
        Long timestamp = null;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = sdf.parse(dateString);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

}

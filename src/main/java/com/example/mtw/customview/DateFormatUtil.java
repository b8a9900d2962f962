package com.example.mtw.customview;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formats calendar dates for the date fields.
 */
public class DateFormatUtil {

    /** The calendar's time in the given SimpleDateFormat pattern, e.g. "yyyy/MM" to "2016/05". */
    public static String clanderTodatetime(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}

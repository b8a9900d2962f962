package com.example.mtw.bean;

/**
 * One step of a shipment's track: when it happened ("yyyy-MM-dd HH:mm:ss") and where / what.
 * The date and the time of day are the two halves of dateTime.
 */
public class LogisticsRecord {
    private String dateTime;
    private String station;

    public String getDateTime() {
        return dateTime;
    }

    public String getStation() {
        return station;
    }

    /** The day part of dateTime, e.g. "2026-12-17". */
    public String getDate() {
        int space = dateTime == null ? -1 : dateTime.indexOf(' ');
        return space < 0 ? dateTime : dateTime.substring(0, space);
    }

    /** The time-of-day part of dateTime, e.g. "09:30:00", or "" when there is none. */
    public String getTime() {
        int space = dateTime == null ? -1 : dateTime.indexOf(' ');
        return space < 0 ? "" : dateTime.substring(space + 1);
    }
}

package com.example.mtw.customview.Circle_CalendarView;

/**
 * One marked day of ADCircleCalendarView: the date (month from 1), a short text shown under the
 * day number, and the day's state (any state marks the day with a circle).
 */
public class CalendarInfo {
    final int year;
    final int month;
    final int day;
    final String des;
    final int state;

    public CalendarInfo(int year, int month, int day, String des, int state) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.des = des;
        this.state = state;
    }
}

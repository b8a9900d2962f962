/*
 * Applies a date picked in a DatePickerDialog to Activity_Brand_ActionGB: it stores the day,
 * writes the date into the given TextView as yyyy/MM/dd and leaves the activity's localCalendar on
 * either that date or six days earlier, depending on defaultTime.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.example.mtw.customview.DateFormatUtil;

import java.util.Calendar;

class BrandDateSetListener implements DatePickerDialog.OnDateSetListener {
    final TextView textView;
    final Boolean defaultTime;
    final Activity_Brand_ActionGB activity;

    BrandDateSetListener(Activity_Brand_ActionGB activity,TextView textView, Boolean defaultTime) {
        this.activity = activity;
        this.textView = textView;
        this.defaultTime = defaultTime;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // dayOfMonth and localCalendar are fields of the activity, so these changes stay visible
        // there after the dialog closes.
        activity.dayOfMonth = dayOfMonth;
        activity.localCalendar.set(Calendar.YEAR, year);
        activity.localCalendar.set(Calendar.MONTH, monthOfYear);
        activity.localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The text is formatted while the calendar holds the exact picked date, before the shift
        // below.
        textView.setText(DateFormatUtil.clanderTodatetime(activity.localCalendar, "yyyy/MM/dd"));
        activity.localCalendar.set(Calendar.YEAR, year);
        activity.localCalendar.set(Calendar.MONTH, monthOfYear);
        // defaultTime is unboxed here, so it must not be null; when false the day becomes
        // dayOfMonth - 6, and if the calendar is lenient an out-of-range day rolls back into the
        // previous month, e.g. March 3 becomes February 25 in a non-leap year.
        if (defaultTime)
            activity.localCalendar
                    .set(Calendar.DAY_OF_MONTH, dayOfMonth);
        else
            activity.localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth - 6);

    }
}

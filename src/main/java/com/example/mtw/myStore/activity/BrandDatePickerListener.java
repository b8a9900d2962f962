/*
 * Receives the date chosen in a date picker and writes it to the target TextView as yyyy/MM/dd. It
 * then leaves the activity's shared localCalendar on that date or six days earlier, depending on
 * defaultTime.
 */
package com.example.mtw.myStore.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.example.mtw.customview.DateFormatUtil;

import java.util.Calendar;

/**
 * 时间选择器选定回显示
 */
class BrandDatePickerListener implements DatePickerDialog.OnDateSetListener {

    final Activity_Brand_Action activity;

    final TextView textView;

    /**
     * When true, the calendar keeps the picked day; when false, it is moved back six days after
     * the text has been shown.
     */
    final Boolean defaultTime;

    BrandDatePickerListener(Activity_Brand_Action activity, TextView tvTime, Boolean defaultTime) {
        this.activity = activity;
        this.textView = tvTime;
        this.defaultTime = defaultTime;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // dayOfMonth keeps the picked day, not the shifted one.
        activity.dayOfMonth = i2;
        activity.localCalendar.set(Calendar.YEAR, i);
        activity.localCalendar.set(Calendar.MONTH, i1);
        activity.localCalendar.set(Calendar.DAY_OF_MONTH, i2);
        textView.setText(DateFormatUtil.clanderTodatetime(activity.localCalendar, "yyyy/MM/dd"));
        activity.localCalendar.set(Calendar.YEAR, i);
        activity.localCalendar.set(Calendar.MONTH, i1);
        if (defaultTime) {
            activity.localCalendar.set(Calendar.DAY_OF_MONTH, i2);
        } else {
            // Calendar is lenient by default, so a day below 1 rolls back into the previous month.
            // Picking the 10th leaves the calendar on the 4th; picking the 3rd gives -3, which is
            // the 27th of a 30-day previous month.
            activity.localCalendar.set(Calendar.DAY_OF_MONTH, i2 - 6);
        }    }
}

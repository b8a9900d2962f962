/*
 * Applies a date picked in the record screen's dialog. Year and month are copied into the shared
 * localCalendar, and et_date shows them as yyyy/MM.
 */
package com.example.mtw.myStore.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.mtw.customview.DateFormatUtil;

import java.util.Calendar;

class RecordDateSetListener implements DatePickerDialog.OnDateSetListener {

    final Activity_Caiwu_Record activity;

    RecordDateSetListener(Activity_Caiwu_Record activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.localCalendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored without adjustment. The
        // day of month is ignored.
        activity.localCalendar.set(Calendar.MONTH, monthOfYear);
        activity.et_date.setText(DateFormatUtil.clanderTodatetime(activity.localCalendar, "yyyy/MM"));
    }
}

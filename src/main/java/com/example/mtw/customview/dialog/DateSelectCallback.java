package com.example.mtw.customview.dialog;

import java.util.Calendar;

/**
 * Receives the date picked in a date dialog, with the tag the dialog was opened with (for example
 * which field the date is for).
 */
public interface DateSelectCallback {
    void onPost(Calendar date, Object obj);
}

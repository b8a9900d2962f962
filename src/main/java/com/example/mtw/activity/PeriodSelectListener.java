/*
 * Turns the selected item position into the value JinBi_JiLu_Activity sends as "day". Selecting an
 * item does not start a request; JinBiPagingCallback reads the value on its next call.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.AdapterView;

class PeriodSelectListener implements AdapterView.OnItemSelectedListener {
    final JinBi_JiLu_Activity activity;

    PeriodSelectListener(JinBi_JiLu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 4 overwrite this with 7, 30, 90, 180 and 365. Any higher position keeps
        // position + 1, so position 5 gives 6.
        activity.type = position + 1;

        switch (position) {
            case 0:
                activity.type = 7;
                break;
            case 1:
                activity.type = 30;
                break;
            case 2:
                activity.type = 90;
                break;
            case 3:
                activity.type = 180;
                break;
            case 4:
                activity.type = 365;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

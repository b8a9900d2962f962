/*
 * Checks a date picked for the red-packet activity and writes it into the activity's startTime or
 * endTime and the matching text field, depending on whether the tag is "start" or "end". A new
 * start must lie after the current moment. The end is then pulled into a window of 7 days to 30
 * days plus one millisecond after the start. A picked end outside that window is rejected with a
 * toast and nothing changes.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.DateFormatUtil;
import com.example.mtw.customview.dialog.DateSelectCallback;

import java.util.Calendar;

class LieBianHongBaoAddDateCallback implements DateSelectCallback {
    final Activity_LieBianHongBaoAdd activity;

    LieBianHongBaoAddDateCallback(Activity_LieBianHongBaoAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onPost(Calendar date, Object obj) {
        if (obj.equals("start")) {
            if (date.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis()) {
                ToastUtil.showToast("开始时间不能为过去时间");
                return;
            } else {
                activity.startTime.setTime(date.getTime());
            }

            // Example: moving the start to the 10th while the end is the 12th leaves a 2-day gap,
            // so the end becomes the 17th. A 40-day gap is cut back to 30 days and one
            // millisecond.
            if (activity.endTime.getTimeInMillis() - activity.startTime.getTimeInMillis() < 1000L * 60 * 60 * 24 * 7) {
                activity.endTime.setTimeInMillis(activity.startTime.getTimeInMillis() + 1000L * 60 * 60 * 24 * 7);
            } else if (activity.endTime.getTimeInMillis() - activity.startTime.getTimeInMillis() > 1000L * 60 * 60 * 24 * 30 + 1) {
                activity.endTime.setTimeInMillis(activity.startTime.getTimeInMillis() + 1000L * 60 * 60 * 24 * 30 + 1);
            }

            activity.et_date_end.setText(DateFormatUtil.clanderTodatetime(activity.endTime, "yyyy/MM/dd"));
            activity.et_date_start.setText(DateFormatUtil.clanderTodatetime(activity.startTime, "yyyy/MM/dd"));
        } else if (obj.equals("end")) {
            if (date.getTimeInMillis() - activity.startTime.getTimeInMillis() < 1000L * 60 * 60 * 24 * 7) {
                ToastUtil.showToast("活动周期必须大于7天");
                return;
            } else if (date.getTimeInMillis() - activity.startTime.getTimeInMillis() > 1000L * 60 * 60 * 24 * 30 + 1) {
                ToastUtil.showToast("活动周期不能大于30天");
                return;
            } else {
                activity.endTime.setTime(date.getTime());
            }
            activity.et_date_end.setText(DateFormatUtil.clanderTodatetime(date, "yyyy/MM/dd"));
        }
    }

}

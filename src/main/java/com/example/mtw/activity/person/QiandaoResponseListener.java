/*
 * Fills the sign-in screen from the server's reply. The layout is set and views rebound first.
 * Only when the parsed status is 0 is the JSON mapped to SignInResponse, with its counts and
 * streak length written into the activity's text views. The days already signed this month become
 * CalendarInfo marks on the circular calendar.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.bean.SignInData;
import com.example.mtw.bean.SignInResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.Circle_CalendarView.ADCircleCalendarView;
import com.example.mtw.customview.Circle_CalendarView.CalendarInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class QiandaoResponseListener implements r<String> {
    final Yinbi_Qiandao_Activity activity;

    QiandaoResponseListener(Yinbi_Qiandao_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object contentLength, String response) {
        // This runs before the status check, so the layout is in place even when the status is not
        // 0.
        activity.setContentView(R.layout.yinbi_qiandao_activity);
        activity.initView();
        int code = ResponseParser.parseSatus(response);
        if (code == 0) {
            Gson gson = new Gson();
            activity.YinBibean = gson.fromJson(response, SignInResponse.class);
            SignInData YinBidata = activity.YinBibean.getRes();
            // The first entries of yinbicount and qiandao are taken as the current figures.
            activity.tv_yinbi_count.setText(YinBidata.getYinbicount().get(0).getCount_YinBi());
            activity.tv_kehuanJinbi.setText(YinBidata.getYinbicount().get(0).getKehuan_jinbi());
            // Appending "" passes text to setText rather than a number.
            activity.tv_lianxu.setText(YinBidata.getQiandao().get(0).getDay() + "");
            List<CalendarInfo> calendarInfos = new ArrayList<>();
            //动态设置月份天数背景颜色  存到list集合中
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, hence the +1; March reads 2 and is stored as 3.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            for (int i = 0; i < YinBidata.getDangyueqiandaori().size(); i++) {
                // Each entry's getDya text is parsed as a day of the month, for example "5" gives
                // 5.
                int state = Integer.parseInt(YinBidata.getDangyueqiandaori().get(i).getDya());
                // Today's date is skipped, so a sign-in made today gets no type-2 mark. On the
                // 12th, days 3, 7 and 12 produce marks for 3 and 7 only.
                if (state != day) {
                    calendarInfos.add(new CalendarInfo(year, month, state, "", 2));
                }
            }


            // The calendar view is looked up here because setContentView above replaced the
            // layout.
            activity.circleCalendarView = (ADCircleCalendarView) activity.findViewById(R.id.circleMonthView);
            activity.circleCalendarView.setCalendarInfos(calendarInfos);


        }
    }

}

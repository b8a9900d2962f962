package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.SignInResponse;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.Circle_CalendarView.ADCircleCalendarView;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Daily silver-coin sign-in: shows the coin counts, the run of signed days and this month's
 * calendar (Get_Qiandao_Url), and signs in for today (Yinbi_Qiandao_Url). The layout is set by
 * QiandaoResponseListener / QiandaoErrorListener when the calendar reply arrives.
 */
public class Yinbi_Qiandao_Activity extends AutoLayoutActivity implements View.OnClickListener {

    SignInResponse YinBibean;
    TextView tv_yinbi_count;
    TextView tv_kehuanJinbi;
    TextView tv_lianxu;
    ADCircleCalendarView circleCalendarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        downDatas();
    }

    /**
     * Asks for the sign-in data of the first page; the reply sets the layout and fills it.
     */
    final void downDatas() {
        String url = String.format(ServerUrls.Get_Qiandao_Url, UserUtil.getToken(this), 1);
        ab request = new ab(url, new QiandaoResponseListener(this), new QiandaoErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Looks up the views of the layout just set and hooks up back and sign-in.
     */
    final void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("签到");
        tv_yinbi_count = (TextView) findViewById(R.id.tv_yinbi_count);
        tv_kehuanJinbi = (TextView) findViewById(R.id.tv_kehuanJinbi);
        tv_lianxu = (TextView) findViewById(R.id.tv_lianxu);
        findViewById(R.id.btn_qiandao).setOnClickListener(this);
    }

    /**
     * Signs in for today; QiandaoSignListener shows the answer and reloads on success.
     */
    private void qiandao() {
        String url = String.format(ServerUrls.Yinbi_Qiandao_Url, UserUtil.getToken(this));
        ab request = new ab(url, new QiandaoSignListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_qiandao:
                qiandao();
                break;
        }
    }
}

/*
 * Runs the member's account screen. onCreate hides the action bar, sets the layout and title,
 * points the back button and all eight rows at this activity's onClick, and caches the five amount
 * text views. Each onResume queues a fresh request for the member's info. onClick either closes
 * the screen, starts a detail activity, or, for the upline row, posts a token request that its
 * listener handles. Every request goes on the queue from MyApplication, and failures go to
 * NetworkErrorListener.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ab;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.JinBi_JiLu_Activity;
import com.example.mtw.bean.MemberInfo_Bean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.TokenParams;
import com.example.mtw.common.UserUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

/**
 * The member's account overview: balance, gold, silver, coupons and red packets (GetPersonInfo_Url,
 * reloaded each time the screen shows), with rows that open the balance, gold and silver screens
 * (and the red packets, commission records, downlines and friends), and one that looks up the
 * member's upline (MemberLevelRelationship_GetMemberByToken).
 */
public class ZhanghuActivity extends AutoLayoutActivity implements View.OnClickListener {

    MemberInfo_Bean bean;
    TextView tv_zhanghu_yue;
    TextView tv_zhanghu_jinbi;
    TextView tv_zhanghu_yinbi;
    TextView tv_zhanghu_youhuiquan;
    TextView tv_zhanghu_hongbao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has its own title (R.id.title) and back view (R.id.back), so the support
        // action bar is hidden.
        getSupportActionBar().hide();
        setContentView(R.layout.zhanghu_activity);
        ((TextView) findViewById(R.id.title)).setText("我的账户");
        // Each tappable view uses this activity as its listener, and onClick tells them apart by
        // id. A new row needs a listener here and a case in onClick.
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ll_zhanghu_yue).setOnClickListener(this);
        findViewById(R.id.ll_zhanghu_jinbi).setOnClickListener(this);
        findViewById(R.id.ll_zhanghu_yinbi).setOnClickListener(this);
        findViewById(R.id.ll_zhanghu_shangxian).setOnClickListener(this);
        findViewById(R.id.ll_zhanghu_hongbao).setOnClickListener(this);
        findViewById(R.id.ll_zhanghu_yongjin).setOnClickListener(this);
        findViewById(R.id.ll_zhanghu_xiaxian).setOnClickListener(this);
        findViewById(R.id.ll_zhanghu_haoyou).setOnClickListener(this);
        // These lookups run in onCreate, which comes before onResume, so the views exist before
        // the first downData request is queued.
        tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);
        tv_zhanghu_jinbi = (TextView) findViewById(R.id.tv_zhanghu_jinbi);
        tv_zhanghu_yinbi = (TextView) findViewById(R.id.tv_zhanghu_yinbi);
        tv_zhanghu_youhuiquan = (TextView) findViewById(R.id.tv_zhanghu_youhuiquan);
        tv_zhanghu_hongbao = (TextView) findViewById(R.id.tv_zhanghu_hongbao);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made in onResume rather than onCreate, so it runs on first display and
        // again after each return from a screen this one opened.
        downData();
    }

    /**
     * Asks for the member's amounts.
     */
    private void downData() {
        // String.format puts the saved token into the template's format specifier, so the token
        // travels in the URL rather than in a body.
        String url = String.format(ServerUrls.GetPersonInfo_Url, UserUtil.getToken(this));
        // Both listeners receive this activity. The request goes on the app-wide queue, so this
        // method returns before any reply arrives.
        MyApplication.getmQueue().add(new ab(url, new ZhanghuResponseListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Looks up the member's upline; ZhanghuResultListener opens the upline screen.
     */
    private void getShangXian() {
        // The POST body is the map from TokenParams.PMap converted to JSON. Each tap builds and
        // sends a new request, so repeated taps send several.
        JSONObject params = new JSONObject(TokenParams.PMap());
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.MemberLevelRelationship_GetMemberByToken,
                params, new ZhanghuResultListener(this), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        // An id with no case falls through and does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_zhanghu_yue:
                startActivity(new Intent(this, ZhanghuYue_Activity.class));
                break;
            case R.id.ll_zhanghu_jinbi:
                startActivity(new Intent(this, JinBi_JiLu_Activity.class));
                break;
            case R.id.ll_zhanghu_yinbi:
                startActivity(new Intent(this, YinbiActivity.class));
                break;
            case R.id.ll_zhanghu_shangxian:
                getShangXian();
                break;
            case R.id.ll_zhanghu_hongbao:
                startActivity(new Intent(this, Hongbao_Activity.class));
                break;
            case R.id.ll_zhanghu_yongjin:
                startActivity(new Intent(this, YongJinJiLu_Activity.class));
                break;
            case R.id.ll_zhanghu_xiaxian:
                startActivity(new Intent(this, XiaXianList_Activity.class));
                break;
            case R.id.ll_zhanghu_haoyou:
                startActivity(new Intent(this, XiaXianHaoYou_Activity.class));
                break;
        }
    }
}

/*
 * Builds the help-centre screen once in onCreate. The list gets a HelperVideoAdapter over
 * listdate, then one POST is queued on the app-wide Volley queue: HelpCenterListener takes the
 * reply and NetworkErrorListener the failure. Nothing reloads later, and only the back arrow is
 * wired to onClick.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.HelperVideoAdapter;
import com.example.mtw.bean.HelpCenterBean;
import com.example.mtw.bean.HelperVideo;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The help centre: the help videos from ServerUrls.GetHelpCenterinformation (HelpCenterListener),
 * each row with play (HelpPlaying_Activity) and share (HelperVideoAdapter).
 */
public class Helper_Activity extends AutoLayoutActivity implements View.OnClickListener {
    HelpCenterBean helpCenter_bean;
    /**
     * Final and shared by reference with the adapter, so the rows shown are whatever gets added to
     * this same list.
     */
    final List<HelperVideo> listdate = new ArrayList<HelperVideo>();
    HelperVideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helper_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title)).setText("帮助中心");
        findViewById(R.id.iv_back).setOnClickListener(this);
        adapter = new HelperVideoAdapter(this, listdate);
        ((ListView) findViewById(R.id.lv_helper)).setAdapter(adapter);

        // The body is an empty JSON object, so no token or paging goes with this request.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetHelpCenterinformation,
                new JSONObject(), new HelpCenterListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Hands the text straight to ToastUtil.showToast; it is package-private, so classes in this
     * package that hold the activity can call it.
     */
    final void Toast(String text) {
        ToastUtil.showToast(text);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

/*
 * Shows the member's prize records. onCreate builds a PrizeRecordAdapter over the list field,
 * attaches it and a ZhongJiangRefreshListener to the refreshable list, then starts an automatic
 * refresh. getDate posts the token and queues the request with ZhongJiangRecordListener and
 * ZhongJiangErrorListener; both listeners receive this activity. getDate and Toast have package
 * access, so the listener classes in this package can call them.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.PrizeRecordAdapter;
import com.example.mtw.bean.PrizeListBean;
import com.example.mtw.bean.PrizeRecord;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.RefreshableListView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 中奖记录: the member's prizes from ServerUrls.GetMyPrizeList, all in one list that pull-down
 * loads again. A tapped record asks for its detail and shows it in a dialog (PrizeRecordAdapter).
 */
public class ZhongJiangRecord_Acitvity extends AutoLayoutActivity implements View.OnClickListener {
    RefreshableListView lv_record;
    PrizeRecordAdapter adapter;
    /**
     * The adapter is built over this list object, so reassigning the field would leave the adapter
     * showing the old list.
     */
    List<PrizeRecord> list = new ArrayList<PrizeRecord>();
    PrizeListBean prizeList_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhongjiangrecord_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title)).setText("中奖记录");
        findViewById(R.id.iv_back).setOnClickListener(this);
        lv_record = (RefreshableListView) findViewById(R.id.lv_record);
        adapter = new PrizeRecordAdapter(this, list);
        lv_record.setAdapter(adapter);
        lv_record.setOnDataCallListener(new ZhongJiangRefreshListener(this));
        // This runs after the adapter and the data listener are set, so the first refresh has both
        // in place.
        lv_record.startAutoRefresh();
    }

    /**
     * Posts the member token (tokenType "1") for the whole prize list.
     */
    void getDate() {
        // The values go into a Map<String, Object> that JSONObject turns into the body {"token":
        // ..., "tokenType": "1"}.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtil.getToken(this));
        params.put("tokenType", "1");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMyPrizeList, new JSONObject(params),
                new ZhongJiangRecordListener(this), new ZhongJiangErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    void Toast(String text) {
        ToastUtil.showToast(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back)
            finish();
    }
}

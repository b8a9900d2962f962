/*
 * Shows where a parcel is. onCreate fills the courier name and number from the "kuaidi" map, then
 * downData posts the courier and tracking codes with the member's token. While the request is out
 * a loading dialog is shown. WuliuDetailListener fills listData, the list the adapter shows, and
 * sets the status views.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.R;
import com.example.mtw.adapter.WuliuDetailAdapter;
import com.example.mtw.bean.LogisticsRecord;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the track of one shipment: the courier and number from the "kuaidi" extra (com,
 * logisticCode, shipperCode), then asks Logistics/GetLogisticsTrack for the steps, which
 * WuliuDetailListener puts in the list newest first with the state and the time on the way.
 */
public class WuliuDetail_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * Filled by the reply listener, not here: the current state and the time the parcel has spent
     * on the way.
     */
    TextView tv_status, tv_shijian;
    ImageView iv_status;
    /**
     * The adapter keeps this same list object, so steps must be added to it in place; assigning a
     * new list here would leave the screen showing the old one.
     */
    List<LogisticsRecord> listData = new ArrayList<LogisticsRecord>();
    WuliuDetailAdapter wuliuDetail_list_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.wuliu_detail_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("物流详情");
        // INVISIBLE, not GONE, so the close icon still holds its place and the title stays where
        // the layout puts it.
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_shijian = (TextView) findViewById(R.id.tv_shijian);
        iv_status = (ImageView) findViewById(R.id.iv_status);
        wuliuDetail_list_adapter = new WuliuDetailAdapter(this, listData);
        ((ListView) findViewById(R.id.lv_wuliu)).setAdapter(wuliuDetail_list_adapter);

        // The caller must pass "kuaidi" as a HashMap of strings; without it kuaidi is null and the
        // next lines fail.
        HashMap<String, String> kuaidi = (HashMap<String, String>) getIntent().getSerializableExtra("kuaidi");
        ((TextView) findViewById(R.id.tv_wuliu_com)).setText("物流公司：" + kuaidi.get("com"));
        ((TextView) findViewById(R.id.tv_wuliu_number)).setText("物流单号：" + kuaidi.get("logisticCode"));
        downData(kuaidi);
    }

    /** Posts the courier code and number with the member's token; the dialog sends it. */
    private void downData(Map<String, String> kuaidi) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtil.getToken(this));
        // The courier's "shipperCode" and the tracking number "logisticCode" are what the track
        // lookup needs; the display name "com" is not sent.
        params.put("tokenType", 1);
        params.put("shipperCode", kuaidi.get("shipperCode"));
        params.put("logisticCode", kuaidi.get("logisticCode"));
        // One dialog is handed to both the success and the error listener so it can be closed
        // whichever way the request ends.
        LoadingDialog dialog = new LoadingDialog(this);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Logistics_GetLogisticsTrack, new JSONObject(params),
                new WuliuDetailListener(this, dialog), new NetworkErrorListener(this, dialog));
        // The request is not added to the queue here; it goes to the dialog before the dialog is
        // shown.
        dialog.setRequest(request).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}

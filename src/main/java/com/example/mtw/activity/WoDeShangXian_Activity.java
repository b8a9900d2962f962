/*
 * Shows either the member's upline store or a form to join one. onCreate takes the upline from the
 * intent; when present it reveals the share button and swaps the form for the store's details
 * through setData. Otherwise the promo code form stays as laid out until apply sends a code. Each
 * request posts the token map from TokenParams.PMap to the server, and a listener class reads the
 * reply.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.WoDeShangXian_Bean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.TokenParams;
import com.example.mtw.common.share.ShareUtils;
import com.umeng.socialize.media.UMImage;

import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

import java.util.Map;

/**
 * My upline: shows the store the member is a downline of (the "data" extra, or reloaded with
 * requestMyShangXian), with a share button; a member without one enters a store's promo code to
 * become its downline (MemberLevelRelationship_CreateByPromoCode).
 */
public class WoDeShangXian_Activity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * Null when the caller passed no "data" extra; setData reads it without a check, so it must be
     * set before setData runs.
     */
    WoDeShangXian_Bean data;
    /**
     * Made visible only once an upline is known, so a member without one has nothing to share.
     */
    View share;
    private EditText et_promoCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout carries its own title and back button, so the action bar is hidden.
        getSupportActionBar().hide();
        setContentView(R.layout.wodeshangxian_activity);
        ((TextView) findViewById(R.id.title)).setText("我的上线");
        findViewById(R.id.back).setOnClickListener(this);
        share = findViewById(R.id.share);
        share.setOnClickListener(this);
        et_promoCode = (EditText) findViewById(R.id.et_promoCode);
        findViewById(R.id.btn_apply).setOnClickListener(this);
        // getSerializableExtra gives null when the extra is absent, which leaves the promo code
        // form showing.
        data = (WoDeShangXian_Bean) getIntent().getSerializableExtra("data");
        if (data != null) {
            share.setVisibility(View.VISIBLE);
            setData();
        }
    }

    /**
     * Shows the upline store in place of the promo code form.
     */
    final void setData() {
        ((TextView) findViewById(R.id.tv_shangxian_name)).setText(data.getStoreName());
        ((TextView) findViewById(R.id.tv_shangxian_phone)).setText(data.getPhone());
        ((TextView) findViewById(R.id.tv_shangxian_address)).setText(data.getAddress());
        // Both visibilities are set together so only one of the info block and the apply form is
        // ever on screen after this call.
        findViewById(R.id.ll_shangxian_info).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_shangxian_apply).setVisibility(View.GONE);
    }

    /**
     * Loads the member's upline; ShangXianLoadListener shows it.
     */
    final void requestMyShangXian() {
        JSONObject params = new JSONObject(TokenParams.PMap());
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.MemberLevelRelationship_GetMemberByToken,
                params, new ShangXianLoadListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Asks to become the downline of the store whose promo code was typed.
     */
    private void apply() {
        // Trimming first makes a code of only spaces count as empty and stops it before any
        // request.
        String promoCode = et_promoCode.getText().toString().trim();
        if (TextUtils.isEmpty(promoCode)) {
            ToastUtil.showToast("请输入推荐码");
            return;
        }
        // The promo code is added to the token parameters, so the server gets the token and the
        // code in one body.
        Map map = TokenParams.PMap();
        map.put("promoCode", promoCode);
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.MemberLevelRelationship_CreateByPromoCode,
                new JSONObject(map), new ShopOfflineListener(this), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_apply:
                apply();
                break;
            // Shares a fixed title, download link, description and the app logo through
            // ShareUtils; nothing from the upline's data goes into it.
            case R.id.share:
                ShareUtils.toShare(this, "一样钱两样用，实体消费一指兑换"
                        , "http://www.app-download.example/ScanCodeDownloadApp.html"
                        , "一样钱两样用，实体消费一指兑换"
                        , new UMImage(this, R.mipmap.app_logo));
                break;
        }
    }
}

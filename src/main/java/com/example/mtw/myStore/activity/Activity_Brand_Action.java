/*
 * Prepares and submits a brand activity for one product. The way from the intent decides which
 * inputs exist, and edit() collects each of them into edlist. The set-up reply is stored in
 * defaultShow_bean and is used by setEtEnable. onCreate shows a default period of today to six
 * days later. The set-up is requested only after every input is bound. save() reads the same
 * inputs as onCreate, adds them to the base map from storeMap(), and posts the result.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.GrouponProductDetail;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.DateFormatUtil;
import com.example.mtw.myStore.account.UserAccount;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Launches a brand activity for one product (extras "productId" and "way": 1 a lottery with three
 * prize levels, 2 a crowdfunding with three steps). The product's set-up for that way is asked for
 * first (BrandDefaultShowCallback, then BrandDataHandler fills the fields and setEtEnable locks
 * them unless modifying is allowed); the period is picked with BrandDatePickerListener, and the
 * activity is added through BrandAddCallback.
 */
public class Activity_Brand_Action extends AppCompatActivity implements View.OnClickListener {

    /** The way from the intent: 1 lottery, 2 crowdfunding; also the handler's message. */
    int Activity_Brand;
    int dayOfMonth;
    /**
     * Gives the start date shown at first and the day each date picker opens on.
     */
    final Calendar localCalendar = Calendar.getInstance();
    /**
     * Set from the set-up reply. setEtEnable dereferences it, so it must be set before that method
     * runs.
     */
    GrouponProductDetail defaultShow_bean;
    final Handler mHandler = new BrandDataHandler(this);
    /**
     * Filled only by edit(). For a lottery it holds 4 inputs (market price and 3 prizes). For
     * crowdfunding it holds 10 (market price and 9 step inputs).
     */
    final List<EditText> edlist = new ArrayList<>();
    /**
     * Only the group that matches Activity_Brand is looked up. The other group stays null, so any
     * code that touches these inputs must branch on the way first.
     */
    EditText et_huodong_shichang, et_jiangjinA, et_jiangjinB, et_jiangjinC;
    EditText et_zhongchourenshuA, et_zhongchourenshuB, et_zhongchourenshuC;
    EditText et_zhongchoujiageA, et_zhongchoujiageB, et_zhongchoujiageC;
    EditText et_zhongchoujiangLijiageA, et_zhongchoujiangLijiageB, et_zhongchoujiangLijiageC;
    private TextView tv_start_time, tv_end_time;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_brand_action);
        productId = getIntent().getStringExtra("productId");
        // A missing "way" extra defaults to 1. Any value other than 1 takes the crowdfunding
        // branch in onCreate and save, while storeMap sends the raw value.
        Activity_Brand = getIntent().getIntExtra("way", 1);
        ((TextView) findViewById(R.id.title)).setText(Activity_Brand == 1 ? "发起抽奖" : "发起众筹");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // The two sections are tested with separate ==1 and ==2 checks. A way of 3 hides both, but
        // the crowdfunding inputs are still bound.
        findViewById(R.id.ll_chain).setVisibility(Activity_Brand == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_groupon).setVisibility(Activity_Brand == 2 ? View.VISIBLE : View.GONE);
        // Market price is registered in both ways, so setEtEnable locks it along with the others.
        et_huodong_shichang = edit(R.id.et_huodong_shichang);
        if (Activity_Brand == 1) {
            et_jiangjinA = edit(R.id.et_jiangjinA);
            et_jiangjinB = edit(R.id.et_jiangjinB);
            et_jiangjinC = edit(R.id.et_jiangjinC);
        } else {
            et_zhongchourenshuA = edit(R.id.et_zhongchourenshuA);
            et_zhongchoujiageA = edit(R.id.et_zhongchoujiageA);
            et_zhongchoujiangLijiageA = edit(R.id.et_zhongchoujiangLijiageA);
            et_zhongchourenshuB = edit(R.id.et_zhongchourenshuB);
            et_zhongchoujiageB = edit(R.id.et_zhongchoujiageB);
            et_zhongchoujiangLijiageB = edit(R.id.et_zhongchoujiangLijiageB);
            et_zhongchourenshuC = edit(R.id.et_zhongchourenshuC);
            et_zhongchoujiageC = edit(R.id.et_zhongchoujiageC);
            et_zhongchoujiangLijiageC = edit(R.id.et_zhongchoujiangLijiageC);
        }
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        // The end date is today + 6 days. Calendar.add rolls over the month, so the 25th of a
        // 30-day month gives the 1st of the next month.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 6);
        tv_start_time.setText(DateFormatUtil.clanderTodatetime(localCalendar, "yyyy/MM/dd"));
        tv_end_time.setText(DateFormatUtil.clanderTodatetime(end, "yyyy/MM/dd"));
        // Called last, so every input is already in edlist when the set-up reply arrives.
        getDefaultShow();
    }

    /** Finds the input and adds it to the ones filled and locked together. */
    private EditText edit(int id) {
        // Inputs are registered in the order onCreate calls this method.
        EditText editText = (EditText) findViewById(id);
        edlist.add(editText);
        return editText;
    }

    /**
     * Base of both requests: token, tokenType 2, productId and way. save() gets its own fresh copy
     * to add to.
     */
    private Map<String, Object> storeMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        map.put("productId", productId);
        map.put("way", Activity_Brand);
        return map;
    }

    /** Asks for the product's set-up for this way. */
    private void getDefaultShow() {
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.GetSupplierBrandActivityProduct,
                new JSONObject(storeMap()), new BrandDefaultShowCallback(this), new NetworkErrorListener(this)));
    }

    /** The filled fields stay editable only when the set-up allows modifying. */
    final void setEtEnable() {
        // Any value other than 1, such as 0, disables every registered input. The two date texts
        // are not in edlist, so they stay clickable.
        boolean enable = defaultShow_bean.getIsAllowModify() == 1;
        for (EditText editText : edlist) {
            editText.setEnabled(enable);
        }
    }

    final void toast(String text) {
        ToastUtil.showToast(text);
    }

    private void save() {
        Map<String, Object> map = storeMap();
        // The shown text is sent as it is, so the server receives the date format that onCreate
        // and the picker listener write.
        map.put("startTime", tv_start_time.getText().toString());
        map.put("endTime", tv_end_time.getText().toString());
        map.put("marketPrice", et_huodong_shichang.getText().toString());
        // Uses the same branch as onCreate, so only inputs that were looked up are read.
        if (Activity_Brand == 1) {
            map.put("prizeLv1", et_jiangjinA.getText().toString());
            map.put("prizeLv2", et_jiangjinB.getText().toString());
            map.put("prizeLv3", et_jiangjinC.getText().toString());
        } else {
            map.put("pcuStep1", et_zhongchourenshuA.getText().toString());
            map.put("priceStep1", et_zhongchoujiageA.getText().toString());
            map.put("launchRewardStep1", et_zhongchoujiangLijiageA.getText().toString());
            map.put("pcuStep2", et_zhongchourenshuB.getText().toString());
            map.put("priceStep2", et_zhongchoujiageB.getText().toString());
            map.put("launchRewardStep2", et_zhongchoujiangLijiageB.getText().toString());
            map.put("pcuStep3", et_zhongchourenshuC.getText().toString());
            map.put("priceStep3", et_zhongchoujiageC.getText().toString());
            map.put("launchRewardStep3", et_zhongchoujiangLijiageC.getText().toString());
        }
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreBrandActivityCreate,
                new JSONObject(map), new BrandAddCallback(this), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.tv_start_time:
                // The boolean marks the start field. Both pickers open on localCalendar's date,
                // not on the date the field shows.
                new DatePickerDialog(this, new BrandDatePickerListener(this, tv_start_time, true),
                        localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH),
                        localCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_end_time:
                new DatePickerDialog(this, new BrandDatePickerListener(this, tv_end_time, false),
                        localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH),
                        localCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}

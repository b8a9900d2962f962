/*
 * Screen titled 消费全返说明 that lets the store start the program it describes. On creation the start
 * button is made unclickable, and a CountDownButtonTimer is started; onDestroy cancels it. Tapping
 * start posts the token, tokenType and the shipping-fee checkbox choice as JSON to
 * ApiUrls.Start_Xiaofei_Url. SettlementStartCallback and NetworkErrorListener handle the reply.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.myStore.account.UserAccount;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class XiaofeiStart_Activity extends AutoLayoutActivity implements
        View.OnClickListener {

    Button btn_start_xiaofei;
    CheckBox cb_store_yunfei;
    private TextView tv_gouxuan_hint, tv_content_hint;
    /**
     * Kept as a field so onDestroy can cancel the countdown started in onCreate.
     */
    CountDownButtonTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.xiaofeistart_activity);
        initView();
        // The timer receives this activity plus the values 15000L and 1000L.
        countDownTimer = new CountDownButtonTimer(this, 15000L, 1000L);//倒计时
        countDownTimer.start();
        // Clickability is switched off right after start(), so the button begins unclickable.
        btn_start_xiaofei.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onDestroy that runs before onCreate reached the timer's
        // creation.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("消费全返说明");

        btn_start_xiaofei = (Button) findViewById(R.id.btn_start_xiaofei);
        cb_store_yunfei = (CheckBox) findViewById(R.id.cb_store_yunfei);

        tv_content_hint = (TextView) findViewById(R.id.tv_content_hint);

        tv_gouxuan_hint = (TextView) findViewById(R.id.tv_gouxuan_hint);
        // Span ranges are counted back from the end of the layout text, so they follow whatever
        // string the layout supplies.
        CharSequence text = tv_gouxuan_hint.getText();
        int end = text.length();
        SpannableString sp = new SpannableString(text);
        // 末尾5个字可点击，并设置文字的前景色
        sp.setSpan(new ShippingCheckSpan(this), end - 5, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        sp.setSpan(fcs, end - 5, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_gouxuan_hint.setText(sp);

        CharSequence content_text = tv_content_hint.getText();
        int contentEnd = content_text.length();
        SpannableStringBuilder style = new SpannableStringBuilder(content_text);
        // Two two-character ranges are coloured, counted from the end. For a 30-character text
        // they are 26 to 28 and 5 to 7. The text must be at least 25 characters long, or setSpan
        // throws.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), contentEnd - 4, contentEnd - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), contentEnd - 25, contentEnd - 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content_hint.setText(style);

        // LinkMovementMethod lets a TextView pass taps to clickable spans. Only tv_gouxuan_hint
        // gets it, so tv_content_hint's spans are colour only.
        tv_gouxuan_hint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {

        // The back button returns to the previous screen, and the start button sends the start
        // request.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_start_xiaofei:
                startXiaofei();
                break;

        }

    }

    private void startXiaofei() {
        // Sent as "1" when the shipping-fee box is checked and "0" otherwise.
        int isPayDeliveryMoney = 0;

        if (cb_store_yunfei.isChecked()) {
            isPayDeliveryMoney = 1;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        // tokenType is fixed at 2 for every request from this screen.
        map.put("tokenType", "2");

        map.put("isPayDeliveryMoney", isPayDeliveryMoney + "");

        // The map becomes the JSON request body, so every value goes as a string, for example
        // {"isPayDeliveryMoney":"1"}.
        JSONObject params = new JSONObject(map);

        // 1: POST
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.Start_Xiaofei_Url, params, new SettlementStartCallback(this), new NetworkErrorListener(this));
        // The request joins the app-wide queue from MyApplication.getmQueue. The reply reaches
        // SettlementStartCallback, which was given this activity.
        MyApplication.getmQueue().add(request);

    }

}

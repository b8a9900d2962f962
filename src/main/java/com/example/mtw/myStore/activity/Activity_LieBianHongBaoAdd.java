/*
 * Collects a red packet activity on one form and posts it to RedPacketCreate. On start it fires
 * three token-only requests that may return in any order: cash balance, coin balance and the
 * products that can be named as the condition. The last of these fills products for the product
 * popup. Popup choices, date checks, the WeChat-binding check and the create reply go to listener
 * classes that receive this activity. The methods those steps use (checkIsBindingWX,
 * showWXBindingHintDialog, showInsufDialog, toSava) are package-visible finals. Saving passes the
 * checks in onClick first, and with verification ticked the save is handed to the binding reply.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.DateFormatUtil;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.customview.dialog.PositiveClickListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ProductBean2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adds a fission red packet activity: name, paid in coins or yuan, the amount of each packet, how
 * many packets, how many members a taker must bring in (the level setting), the condition (share,
 * or buy one of the store's products), a 7 to 30 day period, and optionally WeChat-verified takers
 * (the store must have bound WeChat). The store's cash and coin balances are shown; the total is
 * taken from the one chosen.
 */
public class Activity_LieBianHongBaoAdd extends AppCompatActivity implements View.OnClickListener {

    TextView tv_yue, tv_jinbi_yue, et_fenlei, et_chanpin, et_date_start, et_date_end;
    CheckBox cb_agr;
    private CheckBox cb_wx;
    private EditText et_name, et_amount, et_count, et_develop;
    private RadioGroup rg_way;
    PopupWindow mPopup;
    /** -1 not known yet, 0 not bound, 1 bound. */
    short isBinding = -1;
    /** The condition: 0 sharing is enough, 2 buying a product. */
    short premise = 0;
    /**
     * Both start as now, and onCreate moves them to tomorrow and seven days on. pickDate edits a
     * clone, so a picked date reaches these fields only through LieBianHongBaoAddDateCallback.
     */
    Calendar startTime = Calendar.getInstance();
    Calendar endTime = Calendar.getInstance();
    /**
     * Filled only by a RedPacketProducts reply with code "00". Otherwise it stays empty, and the
     * product popup then lists nothing.
     */
    private final List<ProductBean2> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_liebianhongbao_add);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("添加裂变红包");
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        tv_jinbi_yue = (TextView) findViewById(R.id.tv_jinbi_yue);
        et_name = (EditText) findViewById(R.id.et_name);
        et_amount = (EditText) findViewById(R.id.et_amount);
        et_count = (EditText) findViewById(R.id.et_count);
        et_develop = (EditText) findViewById(R.id.et_develop);
        rg_way = (RadioGroup) findViewById(R.id.rg_way);
        et_fenlei = (TextView) findViewById(R.id.et_fenlei);
        et_chanpin = (TextView) findViewById(R.id.et_chanpin);
        et_date_start = (TextView) findViewById(R.id.et_date_start);
        et_date_end = (TextView) findViewById(R.id.et_date_end);
        cb_agr = (CheckBox) findViewById(R.id.cb_agr);
        cb_wx = (CheckBox) findViewById(R.id.cb_wx);
        // showWXBindingHintDialog unticks this box, which fires this same listener again when the
        // box was ticked.
        cb_wx.setOnCheckedChangeListener(new WxBindingCheckListener(this));
        et_fenlei.setOnClickListener(this);
        et_chanpin.setOnClickListener(this);
        et_date_start.setOnClickListener(this);
        et_date_end.setOnClickListener(this);
        findViewById(R.id.tv_setting).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // The period starts tomorrow and lasts the shortest allowed 7 days.
        startTime.add(Calendar.DAY_OF_MONTH, 1);
        // Seven days in milliseconds is 1000*60*60*24*7 = 604,800,000, added to the start's time.
        // A start on day N therefore shows an end on day N+7.
        endTime.setTimeInMillis(startTime.getTimeInMillis() + 1000L * 60 * 60 * 24 * 7);
        et_date_start.setText(DateFormatUtil.clanderTodatetime(startTime, "yyyy/MM/dd"));
        et_date_end.setText(DateFormatUtil.clanderTodatetime(endTime, "yyyy/MM/dd"));
        // These three requests are independent, each with its own listener, so the balances and
        // products can arrive in any order.
        post(ApiUrls.GetShopBalance, new BalanceResponseListener(this));
        post(ApiUrls.GetShopJinBiBalance, new JinbiBalanceListener(this));
        post(ApiUrls.RedPacketProducts, new com.android.volley.r<JSONObject>() {
            @Override
            public void onResponse(Object tag, JSONObject response) {
                // Only code "00" replaces the list. Clearing and refilling keeps the same object,
                // which showPopup copies on each open.
                if (response.optString("code").equals("00")) {
                    List<ProductBean2> list = new Gson().fromJson(response.optJSONArray("list").toString(),
                            new TypeToken<List<ProductBean2>>() {
                            }.getType());
                    products.clear();
                    products.addAll(list);
                }
            }
        });
    }

    /**
     * Sends a body holding only the token and tokenType 2, for the requests that need no other
     * field.
     */
    private void post(String url, com.android.volley.r<JSONObject> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, url, new JSONObject(map), listener,
                new NetworkErrorListener(this)));
    }

    /** Asks whether the store has bound WeChat; BindingCheckResponseListener saves when asked to. */
    final void checkIsBindingWX(boolean isToSava) {
        post(ApiUrls.IsBindingWeChat, new BindingCheckResponseListener(this, isToSava));
    }

    final void showWXBindingHintDialog() {
        // Unticks the box before the hint, so a later toSava sends isWeChat 0 unless the owner
        // ticks it again.
        cb_wx.setChecked(false);
        new HintDialog(this).setHint("店铺还没有绑定微信，绑定后才能要求领取人微信认证").setBtnText("知道了").show();
    }

    /** The level setting: how many members a taker must bring in to receive a packet. */
    final void showSettingDialog() {
        // The dialog edits a copy in its own EditText. et_develop changes only on 确定, so closing
        // the dialog otherwise keeps the old value.
        final EditText input = new EditText(this);
        input.setText(et_develop.getText());
        new AlertDialog.Builder(this).setTitle("领奖设置：需发展会员数").setView(input)
                .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        et_develop.setText(input.getText());
                    }
                }).show();
    }

    /** The balance chosen cannot pay all packets: offers to top it up. */
    final void showInsufDialog() {
        // The radio choice picks both the text and the top-up screen: coins go to
        // Activity_Jinbiyewu, anything else to Activity_Caiwu_Chongzhi.
        final boolean gold = rg_way.getCheckedRadioButtonId() == R.id.rb_way_jinbi;
        final HintDialog dialog = new HintDialog(this);
        dialog.setHint(gold ? "金币余额不足，请先充值" : "账户余额不足，请先充值").setBtnText("去充值");
        dialog.setOnPositiveClickListener(new PositiveClickListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                startActivity(new Intent(Activity_LieBianHongBaoAdd.this,
                        gold ? Activity_Jinbiyewu.class : Activity_Caiwu_Chongzhi.class));
            }
        });
        dialog.show();
    }

    /** Sends the activity; AddRedPacketResponseListener handles the reply. */
    final void toSava() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        map.put("name", et_name.getText().toString());
        // 1 for coins and 2 for anything else, including no checked button, which gives an id of
        // -1.
        map.put("scissionWay", rg_way.getCheckedRadioButtonId() == R.id.rb_way_jinbi ? 1 : 2);
        // Amount, count and developCount go as raw text rather than numbers. developCount can be
        // empty, because the save check in onClick does not look at it.
        map.put("amount", et_amount.getText().toString());
        map.put("count", et_count.getText().toString());
        map.put("developCount", et_develop.getText().toString());
        map.put("premise", premise);
        // The chosen product's id travels in et_chanpin's tag. While there is no tag an empty
        // string is sent, for example with the share-only condition.
        map.put("productId", et_chanpin.getTag() == null ? "" : et_chanpin.getTag());
        // The server gets dashed dates, while the form shows slashes.
        map.put("startTime", DateFormatUtil.clanderTodatetime(startTime, "yyyy-MM-dd"));
        map.put("endTime", DateFormatUtil.clanderTodatetime(endTime, "yyyy-MM-dd"));
        map.put("isWeChat", cb_wx.isChecked() ? 1 : 0);
        // The loading dialog is passed to both the reply listener and the error listener.
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.RedPacketCreate, new JSONObject(map),
                new AddRedPacketResponseListener(this, dialog), new NetworkErrorListener(this, dialog)));
    }

    /**
     * The drop-down matches the anchor's width, or the parent's width when the anchor is not
     * measured yet (width 0). The background drawable plus outside-touchable let a tap elsewhere
     * dismiss it.
     */
    private void showPopup(View v, List items) {
        ListView list = new ListView(this);
        list.setAdapter(new RedPacketPhoneAdapter(this, this, items));
        list.setOnItemClickListener(new PopupItemClickListener(this));
        mPopup = new PopupWindow(list, v.getWidth() > 0 ? v.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);
        mPopup.showAsDropDown(v);
    }

    private void pickDate(final String which) {
        // Any value other than "start" selects the end date.
        final Calendar c = which.equals("start") ? startTime : endTime;
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Cloning keeps the picked day away from startTime and endTime until the callback
                // handles it. The picker's month is 0-based, as Calendar.set expects.
                Calendar date = (Calendar) c.clone();
                date.set(year, month, dayOfMonth);
                new LieBianHongBaoAddDateCallback(Activity_LieBianHongBaoAdd.this).onPost(date, which);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.et_fenlei:
                // Both popups use the same adapter and item-listener classes, and mPopup always
                // refers to the latest one opened.
                showPopup(v, new ArrayList<Object>(Arrays.asList("分享即可领取", "购买指定产品后领取")));
                break;
            case R.id.et_chanpin:
                // A copy of products, so a products reply arriving later does not change the items
                // of an open popup.
                showPopup(v, new ArrayList<Object>(products));
                break;
            case R.id.et_date_start:
                pickDate("start");
                break;
            case R.id.et_date_end:
                pickDate("end");
                break;
            case R.id.tv_setting:
                showSettingDialog();
                break;
            case R.id.btn_save:
                // Checks run in order: required fields, then the agreement, then WeChat.
                // TextUtils.isEmpty tests only for zero length, so text of just spaces passes.
                if (TextUtils.isEmpty(et_name.getText()) || TextUtils.isEmpty(et_amount.getText())
                        || TextUtils.isEmpty(et_count.getText())) {
                    ToastUtil.showToast("请填写完整的红包信息");
                } else if (!cb_agr.isChecked()) {
                    ToastUtil.showToast("请阅读并同意裂变红包协议");
                } else if (cb_wx.isChecked()) {
                    // With verification ticked, nothing is saved here. The save depends on the
                    // binding reply, passed isToSava true.
                    checkIsBindingWX(true);
                } else {
                    toSava();
                }
                break;
        }
    }
}

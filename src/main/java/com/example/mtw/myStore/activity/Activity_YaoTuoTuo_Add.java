/*
 * Builds the form for creating or editing a shake activity and posts it. onCreate reads
 * activity_id, where 0 means a new activity, wires the buttons, and binds prizeTexts to the prize
 * list through an ArrayAdapter. For a non-zero id it calls getInfo, and that request's listener
 * fills the form through setDefaultDatas. addPrize keeps prizes and prizeTexts in step, so each
 * row shows the prize at the same index. save checks the form, packs the fields and every prize
 * into one JSON body, and posts it to Create or Edit depending on activityId.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.YaoTuoTuoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a shake activity, or edits one (extra "activity_id"): its name, draws per member, end time,
 * where prizes are collected, and the prize levels (name, coins, chance in percent), listed in a
 * SwipeMenuListView without menu items. Saving posts ShakeToTo Create or Edit.
 */
public class Activity_YaoTuoTuo_Add extends AppCompatActivity implements View.OnClickListener {

    YaoTuoTuoInfo yaoTuoTuoInfo_bean;
    /**
     * 0 when adding. Any other value is the id being edited, and it picks both the title and the
     * Edit endpoint.
     */
    private int activityId;
    private EditText et_name, et_draw_times, et_end_time, et_prize_address, et_prize_name, et_prize_gold, et_prize_rate;
    /**
     * Runs parallel to prizeTexts, so index i of both lists is the same prize. Only addPrize and
     * setDefaultDatas change them, and the adapter must then be notified.
     */
    private final List<YaoTuoTuoInfo.Prize> prizes = new ArrayList<>();
    private final List<String> prizeTexts = new ArrayList<>();
    private ArrayAdapter<String> prizeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_yaotuotuo_add);
        // A missing extra gives 0, so the screen then acts as an add screen.
        activityId = getIntent().getIntExtra("activity_id", 0);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText(activityId == 0 ? "添加活动" : "编辑活动");
        et_name = (EditText) findViewById(R.id.et_name);
        et_draw_times = (EditText) findViewById(R.id.et_draw_times);
        et_end_time = (EditText) findViewById(R.id.et_end_time);
        et_prize_address = (EditText) findViewById(R.id.et_prize_address);
        et_prize_name = (EditText) findViewById(R.id.et_prize_name);
        et_prize_gold = (EditText) findViewById(R.id.et_prize_gold);
        et_prize_rate = (EditText) findViewById(R.id.et_prize_rate);
        findViewById(R.id.btn_add_prize).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        SwipeMenuListView prizeList = (SwipeMenuListView) findViewById(R.id.lv_prizes);
        prizeList.setMenuCreator(new YaoTuoTuoAddMenuCreator(this));
        // The adapter wraps prizeTexts itself, so changes to that list appear after
        // notifyDataSetChanged.
        prizeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, prizeTexts);
        prizeList.setAdapter(prizeAdapter);
        if (activityId != 0) {
            getInfo();
        }
    }

    /** Loads the activity being edited; YaoTuoTuoAddResponseListener fills the form. */
    private void getInfo() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", UserAccount.getInstance().getToken());
            params.put("id", activityId);
        } catch (JSONException e) {
            // If the body can't be built, no request is sent and the form stays empty.
            return;
        }
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.ShakeToTo_ShakeToToInfo,
                params, new YaoTuoTuoAddResponseListener(this, loadingDialog), new NetworkErrorListener(this, loadingDialog));
        MyApplication.getmQueue().add(request);
    }

    /** Fills the form from the activity being edited. */
    final void setDefaultDatas(YaoTuoTuoInfo info) {
        et_name.setText(info.getName());
        et_draw_times.setText(String.valueOf(info.getDrawTimes()));
        et_end_time.setText(info.getEndTime());
        et_prize_address.setText(info.getPrizeAddress());
        // Both lists are cleared first so a reload doesn't duplicate rows. A null prize list
        // leaves the form with no prizes.
        prizes.clear();
        prizeTexts.clear();
        if (info.getPrizes() != null) {
            for (YaoTuoTuoInfo.Prize p : info.getPrizes()) {
                addPrize(p);
            }
        }
        // One notify after the loop covers every added prize.
        prizeAdapter.notifyDataSetChanged();
    }

    private void addPrize(YaoTuoTuoInfo.Prize p) {
        prizes.add(p);
        // E.g. level 1, name A, 10 gold and rate 5 give the row "1等奖 A 10金币 5%".
        prizeTexts.add(p.getLv() + "等奖 " + p.getName() + " " + p.getGold() + "金币 " + p.getRate() + "%");
    }

    private void save() {
        // All four activity fields must be non-empty. drawTimes is then parsed as an int below.
        if (TextUtils.isEmpty(et_name.getText()) || TextUtils.isEmpty(et_draw_times.getText())
                || TextUtils.isEmpty(et_end_time.getText()) || TextUtils.isEmpty(et_prize_address.getText())) {
            ToastUtil.showToast("请填写完整的活动信息");
            return;
        }
        // At least one prize is required. Prize fields were already checked when each prize was
        // added.
        if (prizes.isEmpty()) {
            ToastUtil.showToast("请添加奖项");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("token", UserAccount.getInstance().getToken());
            // id is only sent when editing, which matches the Edit endpoint chosen below.
            if (activityId != 0) {
                params.put("id", activityId);
            }
            params.put("name", et_name.getText().toString());
            params.put("drawTimes", Integer.parseInt(et_draw_times.getText().toString()));
            params.put("endTime", et_end_time.getText().toString());
            params.put("prizeAddress", et_prize_address.getText().toString());
            JSONArray array = new JSONArray();
            for (YaoTuoTuoInfo.Prize p : prizes) {
                // Each prize becomes {lv, name, gold, rate}, in list order.
                array.put(new JSONObject().put("lv", p.getLv()).put("name", p.getName())
                        .put("gold", p.getGold()).put("rate", p.getRate()));
            }
            params.put("prizes", array);
        } catch (JSONException e) {
            // On a JSON error nothing is posted and no message is shown.
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                activityId == 0 ? ServerUrls.ShakeToTo_Create : ServerUrls.ShakeToTo_Edit, params,
                new com.android.volley.r<JSONObject>() {
                    @Override
                    public void onResponse(Object tag, JSONObject response) {
                        // Code 00 returns RESULT_OK to the caller and closes. 01 logs the account
                        // out. Any other code shows the server's msg and keeps the form open.
                        String code = response.optString("code");
                        if (code.equals("00")) {
                            ToastUtil.showToast("保存成功");
                            setResult(RESULT_OK);
                            finish();
                        } else if (code.equals("01")) {
                            UserAccount.getInstance().onLogout();
                        } else {
                            ToastUtil.showToast(response.optString("msg"));
                        }
                    }
                }, new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_add_prize:
                if (TextUtils.isEmpty(et_prize_name.getText()) || TextUtils.isEmpty(et_prize_rate.getText())) {
                    ToastUtil.showToast("请填写奖项名称和中奖率");
                    break;
                }
                String gold = et_prize_gold.getText().toString();
                // The level is the next position in the list: with two prizes listed, the new one
                // is level 3. Empty gold counts as 0, and the rate must be present and is parsed
                // as an int.
                addPrize(new YaoTuoTuoInfo.Prize(prizes.size() + 1, et_prize_name.getText().toString(),
                        TextUtils.isEmpty(gold) ? 0 : Integer.parseInt(gold), Integer.parseInt(et_prize_rate.getText().toString())));
                prizeAdapter.notifyDataSetChanged();
                // Clearing the inputs readies them for the next prize.
                et_prize_name.setText("");
                et_prize_gold.setText("");
                et_prize_rate.setText("");
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }
}

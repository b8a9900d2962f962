/*
 * Builds a group-buy launch form for the product id passed in the intent. It defaults the period
 * to today through six days later and lets date dialogs change either end. On save it posts the
 * market price, the three member and price steps, the period, the user's token and way 2 as one
 * JSON request. AddBrandResponseListener handles the reply and NetworkErrorListener handles
 * failures.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.DateFormatUtil;
import com.example.mtw.myStore.account.UserAccount;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Launches a group-buy brand activity (way 2) for one product (extra "productId"): the market
 * price, three steps of members and price, and the period picked with BrandDateSetListener; the
 * activity is added through AddBrandResponseListener.
 */
public class Activity_Brand_ActionGB extends AppCompatActivity implements View.OnClickListener {

    int dayOfMonth;
    /**
     * Created once, when the activity is created. It supplies today's date for the start label and
     * is the date both pickers open at, whatever date a label currently shows.
     */
    final Calendar localCalendar = Calendar.getInstance();
    private EditText et_huodong_shichang, et_zhongchourenshuA, et_zhongchourenshuB, et_zhongchourenshuC;
    private EditText et_zhongchoujiageA, et_zhongchoujiageB, et_zhongchoujiageC;
    private TextView tv_start_time, tv_end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_brand_action_gb);
        ((TextView) findViewById(R.id.title)).setText("发起团购");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        et_huodong_shichang = (EditText) findViewById(R.id.et_huodong_shichang);
        et_zhongchourenshuA = (EditText) findViewById(R.id.et_zhongchourenshuA);
        et_zhongchourenshuB = (EditText) findViewById(R.id.et_zhongchourenshuB);
        et_zhongchourenshuC = (EditText) findViewById(R.id.et_zhongchourenshuC);
        et_zhongchoujiageA = (EditText) findViewById(R.id.et_zhongchoujiageA);
        et_zhongchoujiageB = (EditText) findViewById(R.id.et_zhongchoujiageB);
        et_zhongchoujiageC = (EditText) findViewById(R.id.et_zhongchoujiageC);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        // The default end is six days after today, so the period covers seven calendar days
        // inclusive. For example, a screen opened on 10 March shows 2024/03/10 to 2024/03/16.
        // Calendar.add carries across month ends, so 28 February becomes 6 March in a non-leap
        // year.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 6);
        tv_start_time.setText(DateFormatUtil.clanderTodatetime(localCalendar, "yyyy/MM/dd"));
        tv_end_time.setText(DateFormatUtil.clanderTodatetime(end, "yyyy/MM/dd"));
    }

    /**
     * Gives classes that hold this activity a short way to show a toast.
     */
    final void toast(String text) {
        ToastUtil.showToast(text);
    }

    /**
     * No field is checked before sending. Empty fields go out as empty strings, and the dates go
     * out exactly as their labels show them, in yyyy/MM/dd form.
     */
    private void save() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        map.put("productId", getIntent().getStringExtra("productId"));
        map.put("way", 2);
        map.put("startTime", tv_start_time.getText().toString());
        map.put("endTime", tv_end_time.getText().toString());
        map.put("marketPrice", et_huodong_shichang.getText().toString());
        map.put("pcuStep1", et_zhongchourenshuA.getText().toString());
        map.put("priceStep1", et_zhongchoujiageA.getText().toString());
        map.put("pcuStep2", et_zhongchourenshuB.getText().toString());
        map.put("priceStep2", et_zhongchoujiageB.getText().toString());
        map.put("pcuStep3", et_zhongchourenshuC.getText().toString());
        map.put("priceStep3", et_zhongchoujiageC.getText().toString());
        // The request goes on the application's shared queue. Each tap on save builds and sends a
        // separate request.
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreBrandActivityCreate,
                new JSONObject(map), new AddBrandResponseListener(this), new NetworkErrorListener(this)));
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
                // The boolean tells the listener which label it fills: true for the start label,
                // false for the end label.
                new DatePickerDialog(this, new BrandDateSetListener(this, tv_start_time, true),
                        localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH),
                        localCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_end_time:
                new DatePickerDialog(this, new BrandDateSetListener(this, tv_end_time, false),
                        localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH),
                        localCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}

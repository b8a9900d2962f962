/*
 * Pages through the store's finance log for one month. getData posts the token, pageIndex and the
 * et_date text to FinancialLog_GetPageList. The reply goes to RecordListResponseListener and
 * failures go to RecordErrorListener. pageIndex, isLoading and listData are shared with those
 * listeners and with RecordScrollListener. listData backs the adapter directly, so changing it and
 * notifying the adapter updates the list. Every request here is preceded by setting isLoading,
 * which is how a second request is kept out while one is pending.
 */
package com.example.mtw.myStore.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.DateFormatUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.CaiwuRecordAdapter;
import com.example.mtw.myStore.bean.CaiwuRecordItem;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The store's finance records of one month (this month at first), page by page as the list is
 * scrolled to its end (RecordScrollListener). The month field opens a date picker
 * (RecordDateSetListener) and 查询 loads the chosen month from its first page.
 */
public class Activity_Caiwu_Record extends AutoLayoutActivity implements View.OnClickListener {
    ListView lv_record;
    EditText et_date;
    final List<CaiwuRecordItem> listData = new ArrayList<>();
    CaiwuRecordAdapter caiwu_recode_adapter;
    final Calendar localCalendar = Calendar.getInstance();
    /**
     * getData sends the current value. In this class it is reset to 1 only by 查询.
     */
    int pageIndex = 1;
    /**
     * 查询 is ignored while this is true, so it must be cleared when a request ends or the query
     * button stops working.
     */
    boolean isLoading = false;
    boolean Canload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caiwu_record);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("财务记录");
        et_date = (EditText) findViewById(R.id.et_date);
        // Uses the yyyy/MM pattern, so a March calendar gives text ending in "/03". getData sends
        // that text as the date.
        et_date.setText(DateFormatUtil.clanderTodatetime(localCalendar, "yyyy/MM"));
        et_date.setOnClickListener(this);
        findViewById(R.id.btn_query).setOnClickListener(this);
        lv_record = (ListView) findViewById(R.id.lv_record);
        caiwu_recode_adapter = new CaiwuRecordAdapter(this, listData);
        lv_record.setAdapter(caiwu_recode_adapter);
        lv_record.setOnScrollListener(new RecordScrollListener(this));
        // Marks the list busy before the first request, so an early 查询 tap cannot start a second
        // one.
        isLoading = true;
        getData();
    }

    /** Asks for page pageIndex of the month in et_date. */
    final void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        map.put("pageIndex", pageIndex);
        // The month comes from the field's text, so whatever RecordDateSetListener writes there is
        // exactly what the server gets.
        map.put("date", et_date.getText().toString());
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.FinancialLog_GetPageList,
                new JSONObject(map), new RecordListResponseListener(this), new RecordErrorListener(this)));
    }

    final void Toast(String text) {
        ToastUtil.showToast(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.et_date:
                // The picker opens on localCalendar's date, and RecordDateSetListener receives the
                // choice.
                new DatePickerDialog(this, new RecordDateSetListener(this), localCalendar.get(Calendar.YEAR),
                        localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_query:
                if (!isLoading) {
                    // Returns to page 1 and empties the list before the request, so the new
                    // month's records are not appended to the old ones.
                    pageIndex = 1;
                    listData.clear();
                    caiwu_recode_adapter.notifyDataSetChanged();
                    isLoading = true;
                    getData();
                }
                break;
            default:
                break;
        }
    }
}

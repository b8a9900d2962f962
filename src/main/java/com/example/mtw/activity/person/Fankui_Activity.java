/*
 * Feedback screen. onCreate sets up the type spinner over the types list, then posts an empty body
 * to load the types, and FeedbackTypeListener fills them in. TypeSpinnerListener writes the chosen
 * id into typeId. submit reads that id together with the trimmed text, so a type must be loaded
 * and picked before the id means anything.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback: the types come from ServerUrls.FankuiType into the spinner (FeedbackTypeListener,
 * TypeSpinnerListener keeps the chosen id); submit posts the type and text to ServerUrls.Fankui,
 * and FeedbackResultListener opens Fankui_Result_Activity when it is accepted.
 */
public class Fankui_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * Filled by the type listener from the server's reply; ids are not shown, only kept for the
     * chosen row.
     */
    final List<Integer> typeIds = new ArrayList<Integer>();
    /**
     * The spinner adapter shows this very list, so entries must be added to it in place before the
     * adapter is notified.
     */
    final List<String> types = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    /**
     * 0 until TypeSpinnerListener sets it; submit sends it as it stands.
     */
    int typeId;
    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fankui_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        et_content = (EditText) findViewById(R.id.et_content);
        Spinner sp_type = (Spinner) findViewById(R.id.sp_type);
        // The adapter is built over the still empty types list, so the spinner stays empty until
        // the type reply arrives.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_type.setAdapter(adapter);
        sp_type.setOnItemSelectedListener(new TypeSpinnerListener(this));

        // The type list needs no token, so the body is an empty JSON object.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.FankuiType,
                new JSONObject(), new FeedbackTypeListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /** Posts the token, the chosen type id and the text. */
    private void submit() {
        String content = et_content.getText().toString().trim();
        // Text of only spaces is trimmed to empty and refused here, before any request.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserUtil.getToken(this));
        // Sent even if no type was ever selected, in which case it is 0.
        map.put("typeId", typeId);
        map.put("content", content);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Fankui,
                new JSONObject(map), new FeedbackResultListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }
}

/*
 * Loads page 1 in onCreate once the views and the scroll listener exist, then fetches further
 * pages as MessageScrollListener decides. pageIndex and the three loading flags are kept here for
 * the listeners that receive this activity. Edit mode is one boolean mirrored in three places: the
 * edit label, the bottom bar and the adapter. Deletion takes the adapter's checked list and hands
 * that same list to MessageDeleteListener along with the request.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.MessageAdapter;
import com.example.mtw.bean.Message_Bean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * System messages, page by page, from ServerUrls.GetMessageList. "编辑" shows a checkbox on each
 * row and the bottom bar with select-all and delete; delete posts the ticked ids to
 * ServerUrls.DeleteMessage. A tapped row opens Message_Detail_Activity.
 */
public class MessageActivity extends AutoLayoutActivity implements View.OnClickListener {
    private ListView lv_message;
    private TextView tv_edit;
    private View ll_edit;
    CheckBox select_all;
    List<Message_Bean.ListBean> listData = new ArrayList<Message_Bean.ListBean>();
    MessageAdapter adapter;
    private boolean isEdit = false;

    /**
     * Package-private state for the listeners; in this class only downData writes one of these,
     * setting isCanLoadMore.
     */
    int pageIndex = 1;
    boolean isCanLoading = false;
    boolean isCanLoadMore = false;
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity);
        getSupportActionBar().hide();
        initView();
        // Runs after initView, so the adapter and the scroll listener are in place; pageIndex is
        // still 1 here.
        downData();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("系统消息");
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(this);
        ll_edit = findViewById(R.id.ll_edit);
        select_all = (CheckBox) findViewById(R.id.select_all);
        select_all.setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        lv_message = (ListView) findViewById(R.id.lv_message);
        adapter = new MessageAdapter(this, listData);
        lv_message.setAdapter(adapter);
        lv_message.setOnScrollListener(new MessageScrollListener(this));
    }

    /**
     * Posts the token and page pageIndex. Page 1 also re-enables loading more.
     */
    void downData() {
        if (pageIndex == 1) {
            isCanLoadMore = true;
        }
        // The body carries the token and the page, e.g. pageIndex 3 posts {"token": ...,
        // "pageIndex": 3}, and isCanLoadMore stays as it was.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserUtil.getToken(this));
        map.put("pageIndex", pageIndex);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMessageList,
                new JSONObject(map), new MessageListListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * An empty selection shows a hint and sends nothing.
     */
    private void delete() {
        List list = adapter.getCheckList();
        if (list.isEmpty()) {
            ToastUtil.showToast("请选择要删除的消息");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserUtil.getToken(this));
        // Each checked item is joined by its toString, so a list holding 12 and 15 becomes
        // "12,15".
        map.put("ids", TextUtils.join(",", list));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.DeleteMessage,
                new JSONObject(map), new MessageDeleteListener(this, list), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                isEdit = !isEdit;
                tv_edit.setText(isEdit ? "完成" : "编辑");
                ll_edit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                adapter.setIsEdit(isEdit);
                break;
            case R.id.select_all:
                // This is a click listener, so isChecked already holds the state the tap just
                // toggled to; a setChecked call from code does not reach here.
                adapter.setSelectAllOrNull(select_all.isChecked());
                break;
            case R.id.btn_delete:
                delete();
                break;
        }
    }
}

/*
 * Shows the pushed-message history in a ListView whose adapter reads toMemberHistory_list
 * directly. ToMemberHistoryResponseListener fills that list, and MemberListScrollListener2 drives
 * further pages through pageIndex and the package-visible loading flags. Loading starts in
 * onResume, not onCreate, so it runs on first show and on each return, every time from page 1. The
 * edit button toggles a mode passed to the adapter with setIsEdit and shows the bottom bar with
 * select-all and delete. Delete posts the ticked ids joined by commas and hands the same list to
 * DeleteResponseListener.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.MessageToMemberAdapter;
import com.example.mtw.bean.MessageToMemberBean;
import com.example.mtw.bean.PagedOrderListResponse;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员消息推送: the messages the store has pushed to its members, newest first and paged; in edit
 * mode ticked messages are deleted. A button opens the screen that pushes a new one.
 */
public class Activity_Message_Member extends AppCompatActivity implements View.OnClickListener {
    /**
     * Package-visible, unlike the edit-mode fields below.
     */
    CheckBox select_all;
    private TextView tv_edit;
    private View ll_edit;
    private boolean isEdit = false;

    /**
     * Starts at 1 and is set back to 1 on every onResume, so each return reloads from the first
     * page.
     */
    int pageIndex = 1;
    boolean isLoading = false;
    boolean isCanLoadMore = true;
    boolean isCanLoading = false;

    PagedOrderListResponse toMemberHistory_bean;
    List<MessageToMemberBean> toMemberHistory_list = new ArrayList<>();
    MessageToMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_member_layout);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("会员消息推送");
        tv_edit = (TextView) findViewById(R.id.share);
        tv_edit.setOnClickListener(this);
        ll_edit = findViewById(R.id.ll_edit);
        select_all = (CheckBox) findViewById(R.id.select_all);
        select_all.setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.btn_send_message).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.lv_message_member);
        adapter = new MessageToMemberAdapter(this, toMemberHistory_list);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new MemberListScrollListener2(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from pushing a message, the history starts again from page 1.
        pageIndex = 1;
        downData();
    }

    /**
     * Asks for page pageIndex of the pushed messages. Page 1 re-enables loading more.
     */
    void downData() {
        // Only a page-1 request resets isCanLoadMore. This method does not clear
        // toMemberHistory_list.
        if (pageIndex == 1) {
            isCanLoadMore = true;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        map.put("pageIndex", pageIndex);
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMessageToMemberHistory,
                new JSONObject(map), new ToMemberHistoryResponseListener(this), new NetworkErrorListener(this)));
    }

    private void delete() {
        // An empty selection stops here with a toast and sends nothing.
        List list = adapter.getCheckList();
        if (list.isEmpty()) {
            ToastUtil.showToast("请选择要删除的消息");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        // TextUtils.join calls toString on each entry, so ids 12 and 15 become "12,15".
        map.put("ids", TextUtils.join(",", list));
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.DeleteMessageToMember,
                new JSONObject(map), new DeleteResponseListener(this, list), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Each tap flips the mode, and the label, bar and adapter follow the new value.
                isEdit = !isEdit;
                tv_edit.setText(isEdit ? "完成" : "编辑");
                ll_edit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                adapter.setIsEdit(isEdit);
                break;
            case R.id.select_all:
                // The box has already toggled when onClick runs, so isChecked gives the new state
                // to hand to the adapter.
                adapter.setSelectAllOrNull(select_all.isChecked());
                break;
            case R.id.btn_delete:
                delete();
                break;
            case R.id.btn_send_message:
                // No result is awaited, because onResume reloads page 1 when this screen comes
                // back.
                startActivity(new Intent(this, Activity_MessageToMember_Detail.class));
                break;
        }
    }
}

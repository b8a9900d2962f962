/*
 * Lists the user's 摇妥妥 activities in a swipe-menu list and supports adding, deleting and paged
 * loading. onResume resets pageIndex to 1, clears listData and calls getData. getData shows a
 * loading dialog and posts token and pageIndex, and the response and error listeners both receive
 * that dialog. A swipe-menu item leads to activityDelete, whose response listener gets the row
 * position. iv_add opens the add screen with request code 0x110, and the list reloads through
 * onResume when that screen closes.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.YaoToToAdapter;
import com.example.mtw.myStore.bean.YaoToToBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_YaoTuoTuo extends AppCompatActivity implements View.OnClickListener {

    private SwipeMenuListView listView;
    YaoToToAdapter adapter;

    List<YaoToToBean> listData = new ArrayList();


    /**
     * These flags and pageIndex are shared with the scroll and response listeners, which all
     * receive this activity. getData sets isCanLoadMore when it loads page 1.
     */
    boolean isCanLoading = false;
    boolean isCanLoadMore = false;
    boolean isLoading = false;
    /**
     * Paging starts at 1, and onResume sets it back to 1 on each return to the screen.
     */
    int pageIndex = 1;


    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.iv_add).setOnClickListener(this);

        listView = (SwipeMenuListView) findViewById(R.id.my_listview);
        // ll_empty is shown in place of the list whenever the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.ll_empty));

        adapter = new YaoToToAdapter(this, listData);


        listView.setOnItemClickListener(new YaoTuoTuoItemClickListener(this));

        YaoTuoTuoMenuCreator menuCreator = new YaoTuoTuoMenuCreator(this);
        listView.setMenuCreator(menuCreator);

        // The menu click listener is a field initializer, so it is already set when initView runs.
        listView.setOnMenuItemClickListener(onMenuItemClickListener);
        listView.setAdapter(adapter);

        // A ListView holds only one item click listener, so this call replaces the one set above.
        listView.setOnItemClickListener(new YaoTuoTuoDetailClickListener(this));
        listView.setOnScrollListener(new YaoTuoTuoScrollListener(this));
    }

    /**
     * The row position goes to the response listener together with the request, so the reply can
     * be matched to its row. Only the token and id are posted.
     */
    final void activityDelete(int id, final int poisition) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("id", id);
        JSONObject jsonobj = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.ShakeToTo_Delete, jsonobj,
                new YaoTuoTuoDeleteResponseListener(this, poisition), new NetworkErrorListener(this));

        MyApplication.getmQueue().add(request);
    }

    private SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener = new YaoTuoTuoMenuItemClickListener(this);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                startActivityForResult(new Intent(this, Activity_YaoTuoTuo_Add.class), 0x110);
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_yaotuotuo_layout);
        initView();
    }


    /**
     * Loading page 1 re-enables load-more. Each call creates a new dialog that is handed to both
     * listeners, so either the reply or the error can close it.
     */
    public void getData() {
        if (pageIndex == 1) {
            isCanLoadMore = true;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("pageIndex", pageIndex);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the back key cannot dismiss it while the request is pending.
        loadingDialog.setCancelable(false);
        loadingDialog.setHint("加载中");
        loadingDialog.show();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.ShakeToTo_ActivityList, new JSONObject(map),
                new YaoTuoTuoListResponseListener(this, loadingDialog), new NetworkErrorListener(this, loadingDialog));
        MyApplication.getmQueue().add(request);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageIndex is reset before getData so that its page-1 branch turns load-more back on.
        // Because onResume also runs after onCreate, this is where the first load happens.
        pageIndex = 1;
        listData.clear();
        // The adapter is told the list is empty before the request, so old rows are not shown
        // while loading.
        adapter.notifyDataSetChanged();
        getData();
    }
}

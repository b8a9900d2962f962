/*
 * Sends two requests for one activity id, both built from params(). One is a one-off summary-graph
 * request whose listener fills kList for setK_XianPricture to print. The other is the first page
 * of participating members, whose listener and MemberListScrollListener work with pageIndex and
 * the loading flags to fetch later pages into listdate. The member list is a single-group
 * ExpandableListView whose one title is in groupList. It is expanded on start and has a
 * group-click listener set.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.MemberStatsResponse;
import com.example.mtw.myStore.bean.SummaryGraphResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The statistics of one red packet activity (extra "id"): packets taken and members brought in by
 * day (the summary graph, listed as lines), and the members who took part, paged as the list
 * scrolls, in a one-group expandable list.
 */
public class Activity_LieBianHongBao_K_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read only by setK_XianPricture, which prints whatever points it holds when called.
     */
    List<SummaryGraphResponse.Point> kList = new ArrayList<>();
    List<MemberStatsResponse.MemberStats> listdate = new ArrayList<>();
    List<String> groupList = new ArrayList<>();
    RedPacketExpandableAdapter adapter;
    int pageIndex = 1;
    boolean isCanLoadMore = true, isCanLoading = false, isLoading = false;
    private int activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_liebianhongbao_k);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("红包统计");
        // 0 when the extra is absent, and both requests still go out with activityId 0.
        activityId = getIntent().getIntExtra("id", 0);
        groupList.add("参与会员");
        ExpandableListView listView = (ExpandableListView) findViewById(R.id.elv_members);
        adapter = new RedPacketExpandableAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(new ExpandableGroupClickBlocker(this));
        listView.setOnScrollListener(new MemberListScrollListener(this));
        // Called after setAdapter, since expanding needs the adapter's group to exist.
        listView.expandGroup(0);
        Map<String, Object> map = params();
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.GetDataStatistics, new JSONObject(map),
                new SummaryGraphListener(this), new NetworkErrorListener(this)));
        getListDate();
    }

    /**
     * Returns a fresh map on each call, so getListDate can add pageIndex without it reaching the
     * graph request.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        map.put("activityId", activityId);
        return map;
    }

    /** Loads page pageIndex of the members who took part. */
    final void getListDate() {
        Map<String, Object> map = params();
        map.put("pageIndex", pageIndex);
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMemberShareStats, new JSONObject(map),
                new StoreMemberStatsListener(this), new NetworkErrorListener(this)));
        isLoading = false;
    }

    /** Shows the day lines of the summary graph. */
    final void setK_XianPricture() {
        // One line per point: a point with getCount 3 and developCount 5 gives its date, then "
        // 领取3  发展5". trim drops the last newline, and an empty kList gives empty text.
        StringBuilder s = new StringBuilder();
        for (SummaryGraphResponse.Point p : kList) {
            s.append(p.getDate()).append("  领取").append(p.getGetCount()).append("  发展").append(p.getDevelopCount()).append('\n');
        }
        ((TextView) findViewById(R.id.tv_k_chart)).setText(s.toString().trim());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}

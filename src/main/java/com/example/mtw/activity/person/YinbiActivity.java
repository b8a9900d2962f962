/*
 * Shows the member's silver coins and their records. onCreate wires the views, then asks for the
 * count through downInfo and for the first record page through downRecord. YinbiInfoListener and
 * YinbiListListener take the replies, and YinbiTouchListener on the scroll view receives this
 * activity. Those listeners can reach pageIndex, the three loading flags and data through package
 * visibility. The exchange button passes the current count and convertible gold to
 * DuihuanJinbi_Activity, and a result of 1 empties the list and reloads both requests.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.YinbiRecordAdapter;
import com.example.mtw.bean.CouponRecord;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.SelfListView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's silver coins: the count and the gold it converts to (Get_YinBiCount_Url), the
 * records page by page as the scroll view reaches its end (Yinbi_Record_Url), and the way to
 * exchange silver for gold (DuihuanJinbi_Activity), after which both are reloaded.
 */
public class YinbiActivity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * Both start as "0". If the exchange button is tapped before they change, the exchange screen
     * receives "0" for each.
     */
    String yinbi_count = "0";
    String kehuan_jinbi = "0";
    TextView tv_yinbi_count;
    TextView tv_kehuanJinbi;
    TextView tv_kehuanYuan;
    ScrollView scroll_yinbi;
    List<CouponRecord> data = new ArrayList<CouponRecord>();
    YinbiRecordAdapter adapter;

    /**
     * The next record page to ask for. It starts at 1 and is set back to 1 after an exchange.
     */
    int pageIndex = 1;
    boolean isCanLoading = false;
    /**
     * In this class, isLoading is set true by every downRecord call and isCanLoadMore by each
     * page-1 call; neither is cleared here.
     */
    boolean isCanLoadMore = false;
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.yinbi_activity);
        initView();
        downInfo();
        downRecord();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("我的银币");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_duihuan).setOnClickListener(this);
        tv_yinbi_count = (TextView) findViewById(R.id.tv_yinbi_count);
        tv_kehuanJinbi = (TextView) findViewById(R.id.tv_kehuanJinbi);
        tv_kehuanYuan = (TextView) findViewById(R.id.tv_kehuanYuan);
        scroll_yinbi = (ScrollView) findViewById(R.id.scroll_yinbi);
        // The touch listener receives the activity, so it can work with the paging fields above.
        scroll_yinbi.setOnTouchListener(new YinbiTouchListener(this));
        SelfListView lv_yinbi = (SelfListView) findViewById(R.id.lv_yinbi);
        adapter = new YinbiRecordAdapter(this, data);
        lv_yinbi.setAdapter(adapter);
    }

    /**
     * Asks for the silver count and what it converts to.
     */
    private void downInfo() {
        // The token and the fixed value 1 fill the url template's placeholders, in that order.
        String url = String.format(ServerUrls.Get_YinBiCount_Url, UserUtil.getToken(this), 1);
        MyApplication.getmQueue().add(new ab(url, new YinbiInfoListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Asks for the record page pageIndex; page 1 allows loading more again.
     */
    final void downRecord() {
        if (pageIndex == 1) {
            isCanLoadMore = true;
        }
        isLoading = true;
        // The current pageIndex fills the second placeholder. For example, once pageIndex has
        // moved to 2, this call asks for page 2.
        String url = String.format(ServerUrls.Yinbi_Record_Url, UserUtil.getToken(this), pageIndex);
        MyApplication.getmQueue().add(new ab(url, new YinbiListListener(this), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_duihuan:
                Intent intent = new Intent(this, DuihuanJinbi_Activity.class);
                intent.putExtra("yinbi_count", yinbi_count);
                intent.putExtra("kehuan_jinbi", kehuan_jinbi);
                // Request code 1 is sent, but onActivityResult tests only the result code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * After an exchange (result 1) the count and the records are loaded afresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Records are cleared and the adapter notified before page 1 is requested, so the fresh
        // page is not added after the old rows. Any other result leaves the screen as it is.
        if (resultCode == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            downInfo();
            downRecord();
        }
    }
}

/*
 * Lists products for search type 1 in a grid, with an all button and a tab per category, and
 * launches one-unit orders. onCreate binds the views, sets the search options, queues a request to
 * Sum_OverFlow_Spollish_Url and installs the scroll touch listener. parseJSON turns a response
 * holding category and coin-range lists into tabs, then clicks the all button, whose handler
 * clears the grid data and has downData fetch page 1. The static badge view lets setTv_car_count
 * run without an instance; goumai is static so it can be called with any Activity.
 */
package com.example.mtw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ab;
import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.SumExchangeAdapter2;
import com.example.mtw.adapter.SumExchangeItemListener;
import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.bean.Search_Option;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.bean.ProductType;
import com.example.mtw.bean.JinbiRangeBean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SumExchange_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * Product list given to SumExchangeAdapter2 in initView; the all button empties it before page
     * 1 is requested.
     */
    List<ProductSummary> data = new ArrayList<>();
    List<ProductType> type_list = new ArrayList<>();
    private List<JinbiRangeBean> jinbi_list = new ArrayList<>();
    /**
     * Static so setTv_car_count works without an instance; it refers to the badge of whichever
     * instance ran initView last.
     */
    public static TextView tv_car_count;
    private GridView gv_sumExchange;
    SumExchangeAdapter2 adapter;
    String beginJinbi = "";
    String endJinbi = "";
    private View ll_types;
    View v_line;
    TabLayout tabLayout;
    TextView btn_All;
    ScrollView mSv;
    /**
     * Search criteria: onCreate sets type 1, empty keywords and page index 0, and the all button
     * sets product class 0.
     */
    Search_Option options = new Search_Option();
    boolean isLoading = false;
    boolean isCanLoading = true;
    int currentPage = 1;
    boolean selectAll = false;
    boolean firthShow = true;
    boolean isCanLoadMore = false;
    /**
     * Result request last queued by downData, kept so the next call can cancel it.
     */
    private ab request_result;
    LoadingDialog dialog = null;
    private FrameLayout frame_exchange;
    private ImageView iv_close;
    private ImageView iv_spollish;
    private PopupWindow popupWindow;

    final void Toast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Sends a result request for pageIndex; a request for page 1 first sets isCanLoadMore back to
     * true.
     */
    final void downData(String ke, String typeb, int pageIndex) {
        //通过关键词下载结果
        //先判断是否正在显示加载框
        if (pageIndex == 1)
            isCanLoadMore = true;
        // The dialog is built on the first call and reused for every later page.
        if (dialog == null)
            dialog = new LoadingDialog(this);
        // A dialog still showing marks a pending result request; it is dismissed and that request
        // cancelled before the new one is queued.
        if (dialog.isShowing()) {
            dialog.dismiss();
            if (request_result != null)
                request_result.cancel();
        }
        dialog.show();
        request_result = new SumExchangePageRequest(this, Request.Method.POST, ServerUrls.Search_Result_Url, new SumExchangeDataListener(this),
                new NetworkErrorListener(this, dialog), pageIndex);
        MyApplication.getmQueue().add(request_result);
    }

    /**
     * Called once from onCreate, without the loading dialog.
     */
    private void downSpollishData() {
        ab request = new ab(ServerUrls.Sum_OverFlow_Spollish_Url, new SumExchangeResponseListener(this),
                new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * The declared type is the imported adapter SumExchangeItemListener, while the instance is the
     * same-named class in this package, which is why the name is fully qualified. As a field
     * initialiser, it exists before onCreate calls initView.
     */
    private final SumExchangeItemListener onSumExchangeItemClickListener = new com.example.mtw.fragment.SumExchangeItemListener(this);

    /**
     * Builds a one-unit order for the given activity. A non-zero parsed Jinbi_dikou gives cash
     * from Xianjin plus that many coins; otherwise the order costs coins only. For example,
     * Jinbi_dikou "0" and Jinbi "300" give order_Cash 0 and order_Jinbi 300.
     */
    static void goumai(Activity activity, ProductSummary product) {
        Intent intent = new Intent(activity, CreateOrder_Activity.class);
        intent.putExtra("order_count", 1);
        int jinbi = StringUtil.StringToInt(product.getJinbi_dikou());
        if (jinbi != 0) {
            // Double.parseDouble throws if Xianjin is null or not numeric.
            intent.putExtra("order_Cash", Double.parseDouble(product.getXianjin()));
            intent.putExtra("order_Jinbi", jinbi);
        } else {
            intent.putExtra("order_Cash", 0);
            intent.putExtra("order_Jinbi", StringUtil.StringToInt(product.getJinbi()));
        }
        // The product travels as a single cart entry with count "1" inside a one-element list
        // under "data".
        Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity productListEntity = new Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity();
        productListEntity.setCount("1");
        productListEntity.setID(product.getId());
        productListEntity.setImg(product.getImgUrl());
        productListEntity.setJinbi(product.getJinbi());
        productListEntity.setName(product.getTitle());
        List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> list_tmp = new ArrayList<>();
        list_tmp.add(productListEntity);
        // The cast picks the Serializable overload of putExtra.
        intent.putExtra("data", (Serializable) list_tmp);
        activity.startActivity(intent);
    }

    /**
     * Has to run between setContentView and setTv_car_count, since it assigns the badge view and
     * the adapter.
     */
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("全额兑");
        // Clicking the cart frame opens MainActivity with type 2.
        findViewById(R.id.fl_shopcar).setOnClickListener(this);

        mSv = (ScrollView) findViewById(R.id.sv);

        gv_sumExchange = (GridView) findViewById(R.id.gv_sumExchange);
        adapter = new SumExchangeAdapter2(this, data);
        adapter.setOnSumExchangeItemClickListener(onSumExchangeItemClickListener);
        gv_sumExchange.setAdapter(adapter);

        tv_car_count = (TextView) findViewById(R.id.tv_gouwuche_count);
        ll_types = findViewById(R.id.ll_types);
        v_line = findViewById(R.id.v_line);
        btn_All = ((TextView) findViewById(R.id.btn_all));
        btn_All.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Scrollable mode fits any number of categories in one tab row.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setOnTabSelectedListener(new SumExchangeTabListener(this));
        findViewById(R.id.fl_zhiding).setOnClickListener(new SumExchangeTopClickListener(this));
    }

    /**
     * Reads "res"[0].list as categories (Name, Id) and "res"[1].list as coin ranges (Name, begin,
     * end); fewer than two entries or a missing key throws JSONException. That exception is only
     * printed, leaving the lists partly filled with no tabs shown and no load started. Entries are
     * appended, so parsing twice would duplicate tabs.
     */
    final void parseJSON(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("res");
            //获取第一个
            JSONArray array_type = jsonArray.getJSONObject(0).getJSONArray("list");
            for (int i = 0; i < array_type.length(); i++) {
                ProductType productType = new ProductType();
                JSONObject temp = array_type.getJSONObject(i);
                productType.setName(temp.getString("Name"));
                productType.setId(temp.getString("Id"));
                type_list.add(productType);
            }
            // Two blank-named entries follow the real categories; with 4 categories, type_list has
            // 6 entries and 4 tabs.
            for (int i = 0; i < 2; i++) {
                ProductType productType = new ProductType();
                productType.setName("");
                type_list.add(productType);
            }
            //获取第二个
            JSONArray array_jinbi = jsonArray.getJSONObject(1).getJSONArray("list");
            for (int i = 0; i < array_jinbi.length(); i++) {
                JinbiRangeBean jinbiRangeBean = new JinbiRangeBean();
                JSONObject temp = array_jinbi.getJSONObject(i);
                jinbiRangeBean.setName(temp.getString("Name"));
                jinbiRangeBean.setBegin(temp.getString("begin"));
                jinbiRangeBean.setEnd(temp.getString("end"));
                jinbi_list.add(jinbiRangeBean);
            }
            for (int i = 0; i < 2; i++) {
                JinbiRangeBean jinbiRangeBean = new JinbiRangeBean();
                jinbiRangeBean.setName("");
                jinbi_list.add(jinbiRangeBean);
            }
            //初始化表格
            for (int i = 0; i < type_list.size(); i++) {
                if (!TextUtils.isEmpty(type_list.get(i).getName())) {
                    tabLayout.addTab(tabLayout.newTab().setText(type_list.get(i).getName()));
                }
            }
            ll_types.setVisibility(View.VISIBLE);
            // Triggers the btn_all case of onClick, which performs the first load unless selectAll
            // is already set.
            btn_All.performClick();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the stored cart count on the badge: 0 hides it, 42 shows "42", and 100 or more shows
     * "99+". Returns early when the badge has not been set.
     */
    public static void setTv_car_count() {
        if (tv_car_count == null)
            return;
        int carCount = UserUtil.getCartCount(MyApplication.getContext());
        if (carCount == 0) {
            tv_car_count.setVisibility(View.GONE);
        } else if (carCount > 99) {
            tv_car_count.setVisibility(View.VISIBLE);
            tv_car_count.setText("99+");
        } else {
            tv_car_count.setVisibility(View.VISIBLE);
            tv_car_count.setText("" + carCount);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.frame_exchange:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.fl_shopcar:
                startActivity(new Intent(this, MainActivity.class).putExtra("type", 2));
                break;
            case R.id.btn_all:
                // Once selectAll is set, clicking the all button again does nothing.
                if (!selectAll) {
                    selectAll = true;
                    btn_All.setTextColor(getResources().getColor(R.color.colorPrimary));
                    v_line.setVisibility(View.VISIBLE);
                    // Black text for every tab and a transparent indicator leave no tab looking
                    // selected.
                    tabLayout.setTabTextColors(Color.BLACK, Color.BLACK);
                    tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
                    // The grid data is emptied, the product class set to 0 and the page reset
                    // before page 1 is requested.
                    data.clear();
                    options.setProductClass(0);
                    currentPage = 1;
                    downData("0", "0", currentPage);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden because the layout draws its own back button and title.
        getSupportActionBar().hide();
        setContentView(R.layout.sum_exchange_fragment);
        initView();
        // Must follow initView, because the badge view is only assigned there.
        setTv_car_count();
        options.setType(1);
        options.setKeyWords("");
        // Page index starts at 0 in the options, while downData is always called with page numbers
        // counting from 1.
        options.setPageIndex(0);
        downSpollishData();
        //滚动
        mSv.setOnTouchListener(new SumExchangeScrollListener(this));
    }

    @Override
    protected void onRestart() {
        //重新获取购物车的数量
        setTv_car_count();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static badge is cleared only while it still refers to this instance's view, so a
        // newer instance keeps its badge.
        if (tv_car_count == findViewById(R.id.tv_gouwuche_count))
            tv_car_count = null;
    }


}

/*
 * Shows a grid of products for search type 2, with one tab per category and an all button, and
 * starts one-unit orders from it. onCreate binds the views, sets the search options and queues a
 * request to Sum_OverFlow_Spollish_Url. parseJSON reads a response that carries category and
 * coin-range lists, adds a tab for each named category, then clicks the all button itself. That
 * click empties the grid data and has downData fetch page 1. The static badge view lets
 * setTv_car_count refresh the cart count without an instance.
 */
package com.example.mtw.fragment;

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
import com.example.mtw.adapter.ExchangeAdapter;
import com.example.mtw.adapter.ExchangeActionListener;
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

public class OverflowExchange_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * Search criteria: onCreate sets type 2 and empty keywords, and the all button sets the
     * product class to 0 before page 1 is requested.
     */
    Search_Option options = new Search_Option();
    List<ProductSummary> data = new ArrayList<>();
    /**
     * Categories in server order, followed by two blank-named entries; because the blanks come
     * last and get no tab, tab i matches entry i.
     */
    List<ProductType> type_list = new ArrayList<>();
    private List<JinbiRangeBean> jinbi_list = new ArrayList<>();
    /**
     * Static so setTv_car_count can run without an instance; it holds the badge of the most
     * recently initialised instance.
     */
    public static TextView tv_car_count;
    private ImageView iv_close;
    private GridView gv_sumExchange;
    ExchangeAdapter adapter;
    String beginJinbi = "";
    String endJinbi = "";
    private View ll_types;
    View v_line;
    TabLayout tabLayout;
    TextView btn_All;
    boolean isCanLoading = false;
    boolean isLoading = false;
    /**
     * Page last asked for; the all button sets it back to 1 before calling downData.
     */
    int currentPage = 1;
    boolean selectAll = false;
    boolean firthShow = true;
    private FrameLayout frame_exchange;
    private ImageView iv_spollish;
    private PopupWindow popupWindow;
    ScrollView mSv;

    final void Toast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Starts a result request for pageIndex behind one loading dialog, which is built on the first
     * call and reused for later pages.
     */
    final void downData(String ke, String typeb, int pageIndex) {
        //通过关键词下载结果
        //先判断是否正在显示加载框
        if (pageIndex == 1) {
            // Asking for the first page always reopens paging.
            isCanLoadMore = true;
        }
        if (dialog == null)
            dialog = new LoadingDialog(this);
        // A dialog still showing means an earlier result request is pending; the dialog is
        // dismissed and that request cancelled before the replacement is queued.
        if (dialog.isShowing()) {
            dialog.dismiss();
            if (request_result != null)
                request_result.cancel();
        }
        dialog.show();
        request_result = new OverflowExchangeRequest(this, Request.Method.POST, ServerUrls.Search_Result_Url,
                new OverflowExchangeListListener(this), new NetworkErrorListener(this, dialog), pageIndex);
        MyApplication.getmQueue().add(request_result);
    }

    /**
     * Called once from onCreate; unlike downData it shows no loading dialog.
     */
    private void downSpollishData() {
        ab request = new ab(ServerUrls.Sum_OverFlow_Spollish_Url, new OverflowExchangeResponseListener(this),
                new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Opens order creation for one unit of the product. A non-zero parsed Jinbi_dikou means a
     * mixed price: cash from Xianjin plus that coin amount. For example, Jinbi_dikou "50" and
     * Xianjin "12.5" give order_Cash 12.5 and order_Jinbi 50. Otherwise the order is coins only,
     * taken from Jinbi, with cash 0.
     */
    final void goumai(ProductSummary product) {
        Intent intent = new Intent(this, CreateOrder_Activity.class);
        intent.putExtra("order_count", 1);
        int jinbi = StringUtil.StringToInt(product.getJinbi_dikou());
        if (jinbi != 0) {
            // Double.parseDouble throws on a null or non-numeric Xianjin, so this branch needs a
            // numeric cash value from the server.
            intent.putExtra("order_Cash", Double.parseDouble(product.getXianjin()));
            intent.putExtra("order_Jinbi", jinbi);
        } else {
            intent.putExtra("order_Cash", 0);
            intent.putExtra("order_Jinbi", StringUtil.StringToInt(product.getJinbi()));
        }
        // The product is wrapped as a one-element list of cart entries with count "1" and sent
        // under the "data" key.
        Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity productListEntity = new Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity();
        productListEntity.setCount("1");
        productListEntity.setID(product.getId());
        productListEntity.setImg(product.getImgUrl());
        productListEntity.setJinbi(product.getJinbi());
        productListEntity.setName(product.getTitle());
        List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> list_tmp = new ArrayList<>();
        list_tmp.add(productListEntity);
        // The cast selects the Serializable overload of putExtra; ArrayList itself implements
        // Serializable.
        intent.putExtra("data", (Serializable) list_tmp);
        startActivity(intent);
    }

    /**
     * Must run after setContentView and before setTv_car_count, because it assigns tv_car_count
     * and the adapter that the rest of the screen uses.
     */
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("超值兑");
        iv_close = (ImageView) findViewById(R.id.iv_close);
        // The close icon is swapped for a cart image, and clicking it opens MainActivity with type
        // 2 instead of closing.
        iv_close.setImageResource(R.mipmap.activity_gouwuche);
        iv_close.setOnClickListener(this);
        mSv = (ScrollView) findViewById(R.id.sv);
        tv_car_count = (TextView) findViewById(R.id.tv_gouwuche_count);
        gv_sumExchange = (GridView) findViewById(R.id.gv_sumExchange);
        adapter = new ExchangeAdapter(this, data);
        adapter.setOnChaoZhiDuiItemBtnClickListener(onChaoZhiDuiItemBtnClickListener);
        gv_sumExchange.setAdapter(adapter);
        ll_types = findViewById(R.id.ll_types);
        v_line = findViewById(R.id.v_line);
        btn_All = (TextView) findViewById(R.id.btn_all);
        btn_All.setOnClickListener(this);
        tabLayout = ((TabLayout) findViewById(R.id.tabs));
        // Scrollable mode lets any number of category tabs share one row.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setOnTabSelectedListener(new OverflowExchangeTabListener(this));
        findViewById(R.id.fl_zhiding).setOnClickListener(new OverflowExchangeScrollTopListener(this));
    }

    /**
     * Field initialisers run during construction, before onCreate, so this listener already exists
     * when initView hands it to the adapter, even though it is declared lower down.
     */
    private final ExchangeActionListener onChaoZhiDuiItemBtnClickListener = new OverflowExchangeClickListener(this);

    /**
     * Expects a "res" array holding at least two objects, each with a "list" array: index 0 gives
     * categories (Name, Id) and index 1 gives coin ranges (Name, begin, end). Entries are
     * appended, so a second call would add duplicate tabs. A missing key throws JSONException,
     * which is only printed; the lists then stay partly filled, ll_types is not made visible and
     * no first load is triggered.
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
            // With 3 categories from the server, type_list ends up with 5 entries, but only 3 tabs
            // are created below.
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
            // performClick runs onClick for btn_all, which loads page 1 of all products; if
            // selectAll is already true, nothing is loaded.
            btn_All.performClick();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored cart count: 0 hides the badge, 1 to 99 show the number, and anything above
     * 99 shows "99+", so 150 gives "99+". Returns at once when no badge view is registered.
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
            case R.id.iv_close:
                startActivity(new Intent(this, MainActivity.class).putExtra("type", 2));
                break;
            case R.id.frame_exchange:
                if (popupWindow.isShowing() && popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.btn_all:
                // While selectAll is true, further clicks on the all button do nothing, so an
                // active all view is not reloaded.
                if (!selectAll) {
                    selectAll = true;
                    btn_All.setTextColor(getResources().getColor(R.color.colorPrimary));
                    v_line.setVisibility(View.VISIBLE);
                    // Painting every tab black with a transparent indicator makes no category look
                    // selected while all is active.
                    tabLayout.setTabTextColors(Color.BLACK, Color.BLACK);
                    tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
                    // The grid data is emptied and the product class reset to 0, so page 1 is
                    // requested for all categories.
                    data.clear();
                    options.setProductClass(0);
                    currentPage = 1;
                    downData("0", "0", currentPage);
                }
                break;
        }
    }


    /**
     * Last result request sent by downData, kept so a newer call can cancel it.
     */
    private ab request_result = null;
    /**
     * Loading dialog shared by every downData call, created on first use.
     */
    LoadingDialog dialog = null;

    boolean isCanLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own back button and title, so the action bar is hidden.
        getSupportActionBar().hide();
        setContentView(R.layout.sum_exchange_fragment);
        initView();

        // Runs after initView, so tv_car_count already points at this instance's badge.
        setTv_car_count();
        options.setType(2);//设置为超值兑
        options.setKeyWords("");
        gv_sumExchange.setOnItemClickListener(new OverflowExchangeItemClickListener(this));
        downSpollishData();
        mSv.setOnTouchListener(new OverflowExchangeTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog here keeps it from outliving the activity's window.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // The static badge is cleared only if it is still this instance's view, so a newer
        // instance that replaced it keeps working.
        if (tv_car_count == findViewById(R.id.tv_gouwuche_count))
            tv_car_count = null;
    }

    @Override
    protected void onRestart() {
        //重新获取购物车的数量
        setTv_car_count();
        super.onRestart();
    }
}

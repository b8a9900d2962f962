/*
 * Shows product search results in a grid and a category filter popup. onCreate reads a
 * Search_Option from the launch extras, fills the search box and calls downData, which builds a
 * search request tied to a loading dialog and queues a category request whose groups fill data.
 * The options object is shared with the listener classes, each built with this activity, and a
 * click on the search icon resets its page index and reruns downData. Search-box listeners are
 * attached only after the initial text is set.
 */
package com.example.mtw.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.BesideSpollishAdapter;
import com.example.mtw.adapter.ExchangeProductAdapter;
import com.example.mtw.adapter.SpollishTabAdapter;
import com.example.mtw.bean.CategoryGroup;
import com.example.mtw.bean.CategoryItem;
import com.example.mtw.bean.CategoryLeaf;
import com.example.mtw.bean.ProductBrief;
import com.example.mtw.bean.Search_Option;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class Search_Detail_Activity extends AppCompatActivity implements
        View.OnClickListener {
    private View rl_main_list;
    private View main_list;
    EditText et_search;
    ExchangeProductAdapter adapter;
    Search_Option options;
    private ImageView iv_search;

    /**
     * Category groups used by the filter popup; showSpollishPopupWindow reads groups 0 and 1 and
     * the first item of group 1, so it needs at least two groups.
     */
    List<CategoryGroup> data = new ArrayList<>();
    List<ProductBrief> result_data = new ArrayList<>();
    GridView gv_sumExchange;
    ScrollView mSv;
    boolean isLoading = false;
    boolean isCanLoading = false;
    int duihuan_position = 1;
    int type_position = 158;
    int erji_position = 31;
    PopupWindow popupWindow;

    boolean isCanLoadMore = true;
    private ab request_result;


    /**
     * Grid item clicks open results, and touches on the scroll view are routed to
     * LoadMoreTouchListener for paging.
     */
    private void clickgvitemview() {
        gv_sumExchange.setOnItemClickListener(new SearchResultItemClickListener(this));
        mSv.setOnTouchListener(new LoadMoreTouchListener(this));
    }


    /**
     * A new dialog is created per call; the search request is not queued here but handed to the
     * dialog, and only while the activity is not finishing, whereas the category request is queued
     * on every call.
     */
    final void downData() {
        LoadingDialog loadingDialog = new LoadingDialog(Search_Detail_Activity.this);
        request_result = new SearchRequest(this, Request.Method.POST, ServerUrls.Search_Result_Url, new SearchResponseListener(this, loadingDialog), new SearchErrorListener(this, loadingDialog));
        // Response bytes for the search request are decoded as UTF-16.
        request_result.setResponseCharset("utf-16");
        StringRequest request_type = new StringRequest(ServerUrls.Spollish_Url, new SearchPageResponseListener(this), new NetworkErrorListener(this));

        if (!isFinishing()) {
            loadingDialog.setRequest(request_result).show();
        }
        MyApplication.getmQueue().add(request_type);
    }

    private void initView() {
        rl_main_list = findViewById(R.id.rl_main_list);
        main_list = findViewById(R.id.main_list);
        gv_sumExchange = (GridView) findViewById(R.id.gv_sumExchange);
        adapter = new ExchangeProductAdapter(this, result_data);
        gv_sumExchange.setAdapter(adapter);
        mSv = (ScrollView) findViewById(R.id.sv);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        main_list.setOnClickListener(this);
        TextView view = (TextView) findViewById(R.id.tv_empty);
        // The grid shows tv_empty whenever the adapter has no results.
        gv_sumExchange.setEmptyView(view);
    }

    private void showSpollishPopupWindow(View view) {
        if (data.size() != 0) {
            View contentView = getLayoutInflater().inflate(R.layout.main_list_popup_view, null);
            ((TextView) contentView.findViewById(R.id.tv_firstTitle)).setText(data.get(0).getName());
            ((TextView) contentView.findViewById(R.id.tv_secondTitle)).setText(data.get(1).getName());
            final LinearLayout ll_erjiType = (LinearLayout) contentView.findViewById(R.id.ll_erjiType);
            ll_erjiType.setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_ThridTitle)).setText("二级分类");
            FrameLayout frame_exchange = (FrameLayout) contentView.findViewById(R.id.frame_exchange);
            frame_exchange.setOnClickListener(new PopupDismissClickListener(this));
            final GridView gv_exchange = (GridView) contentView.findViewById(R.id.gv_spollish_duihuan);
            final GridView gv_type = (GridView) contentView.findViewById(R.id.gv_spollish_type);
            GridView gv_erji = (GridView) contentView.findViewById(R.id.gv_spollish_Erji);
            TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
            List<CategoryLeaf> erji = new ArrayList<>();
            // Copies the second-level leaves of group 1's first item; the same list and adapter
            // are passed to TypeItemClickListener so it can refill them.
            erji.addAll(((CategoryItem) data.get(1).getList().get(0)).getList());
            final SpollishTabAdapter erjiadapter = new SpollishTabAdapter(this, erji);
            gv_erji.setAdapter(erjiadapter);
            gv_erji.setOnItemClickListener(new GridItemClickListener(this, gv_erji));
            tv_sure.setOnClickListener(new SearchConfirmListener(this));

            ((TextView) contentView.findViewById(R.id.tv_reset)).setOnClickListener(new ClearSelectionClickListener(this, gv_exchange, gv_type, ll_erjiType));
            gv_exchange.setAdapter(new BesideSpollishAdapter(this, data.get(0).getList()));
            gv_type.setAdapter(new BesideSpollishAdapter(this, data.get(1).getList()));
            gv_exchange.setOnItemClickListener(new DuihuanItemClickListener(this, gv_exchange));
            gv_type.setOnItemClickListener(new TypeItemClickListener(this, ll_erjiType, gv_type, erji, erjiadapter, gv_erji));
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set alongside outside-touchable so that touches outside the
            // popup close it on older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The popup opens below rl_main_list, not below the clicked view.
            popupWindow.showAsDropDown(rl_main_list);
        } else {
            ToastUtil.showToast("请稍后....");
        }

    }

    /**
     * Focus, text and editor-action listeners are attached to the search box here, after onCreate
     * has set its initial text.
     */
    private void wirteastrict() {
        et_search.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        et_search.addTextChangedListener(new SearchTextWatcher(this));
        et_search.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // A new keyword search restarts paging from page 0.
                options.setPageIndex(0);
                String s = et_search.getText().toString().trim();
                options.setKeyWords(s);
                downData();
                break;
            case R.id.main_list:
                // Clearing focus before opening the popup lets the focus listener react first.
                et_search.clearFocus();
                showSpollishPopupWindow(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_detail_activity);
        getSupportActionBar().hide();
        // getExtras() must hold a Search_Option under "options"; missing extras throw here.
        options = (Search_Option) getIntent().getExtras().getSerializable("options");

        initView();
        // Setting the text before wirteastrict keeps SearchTextWatcher from seeing this initial
        // value.
        et_search.setText(options.getKeyWords());
        downData();
        wirteastrict();
        clickgvitemview();
    }

}

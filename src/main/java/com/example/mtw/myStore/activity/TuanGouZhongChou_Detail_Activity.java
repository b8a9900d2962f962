/*
 * Shows the details of a group-buy crowdfunding activity in two tabs, a base-info fragment and a
 * product-description fragment, and lets the user share it or pay for it. onCreate sets the layout
 * first. getBean then reads the intent extras and, if a launch bean or an activity bean arrived,
 * calls initView to build the tabs, the share data and the buy button. When a launchId extra is
 * present, onResume fetches the launch from the server in changepaystatus, which replaces the
 * launch bean and calls initView again. Tapping the enabled buy button runs getStock, and only a
 * zero result code from that pay check leads on to the payment screen.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.OrderZhiFu_Activity;
import com.example.mtw.adapter.TitledFragmentAdapter;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.LogUtil2;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.common.share.ShareUtils;
import com.example.mtw.fragment.TuanGouZhongChou_Detail_Fragment_0;
import com.example.mtw.fragment.TuanGouZhongChou_Detail_Fragment_1;
import com.example.mtw.myStore.bean.BrandActivityGrouponLaunch_Bean;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TuanGouZhongChou_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * These values are compared with toshowFragment, read from the FromTuangouList extra, to
     * choose which bean feeds the tabs and whether share and buy controls are set up. The extra
     * defaults to 3, which matches none of them, so in that case both tabs get empty arguments.
     */
    private static final int FROMMEMBERTOACTIVITY = 0, FROMTUANGOULIST = 1, FROMTUANBRANDACTIVTIYLIST = 2;
    private TitledFragmentAdapter adapter;
    private ViewPager mViewPager;
    private ImageView iv_more;
    private TabLayout mTabLayout;
    private List<Fragment> data = new ArrayList<>();
    private Button btn_toSettlement;
    /**
     * state is the order state from the intent and only picks the buy button text when the launch
     * state is 3; JoinCount from the intent goes to the base-info tab on the member path.
     */
    private int tuangouId, toshowFragment,JoinCount,state;
    /**
     * When non-null, each onResume fetches the launch again by this id.
     */
    private String launchId;
    SharedPreferences sp;
    BrandActivityGrouponLaunch_Bean brandActivityGrouponLaunch_bean;
    private StoreBrandActivityById_Bean storeBrandActivityById_bean;
    /**
     * tittle, url and imageStr hold the share content; initView or changepaystatus fills them, and
     * a tap on the share view reads them.
     */
    private String orderId, tittle, url, imageStr;
    private LinearLayout ll_shareActivity;

    /**
     * Fetches the launch by launchId, overwrites the launch bean with the server's copy, then
     * refreshes the title, buy button, share data and tabs. It touches iv_more and
     * ll_shareActivity before its own initView call, so it relies on getBean having already run
     * initView.
     */
    private void changepaystatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtil.getToken(this));
        map.put("tokenType", 1);
        map.put("launchId",launchId);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ApiUrls.BrandActivityGrouponLaunchGetById,
                new JSONObject(map), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                brandActivityGrouponLaunch_bean = JSON.parseObject(response.toString(), BrandActivityGrouponLaunch_Bean.class);

                ((TextView) findViewById(R.id.title)). setText(brandActivityGrouponLaunch_bean.getActivity().getProduct().getTitle());
                // The button mapping applies only when the launch state is 3. For state 1 the
                // button becomes a live buy button, for 2 to 6 it only shows the order status
                // text, and any other value leaves the button as it was.
                if (brandActivityGrouponLaunch_bean.getState() == 3) {
                    switch (state) {
                        case 1:
                            btn_toSettlement.setText("立即购买");
                            btn_toSettlement.setEnabled(true);
                            btn_toSettlement.setOnClickListener(TuanGouZhongChou_Detail_Activity.this);
                            break;
                        case 2:
                            btn_toSettlement.setText("已支付");
                            break;
                        case 3:
                            btn_toSettlement.setText("已发货");
                            break;
                        case 4:
                            btn_toSettlement.setText("已收货");
                            break;
                        case 5:
                            btn_toSettlement.setText("已完成");
                            break;
                        case 6:
                            btn_toSettlement.setText("订单无效");
                            break;
                    }
                }
                // The share link carries the activity id plus tuangouId as the launchId parameter,
                // e.g. activity 15 and tuangouId 8 give the base URL followed by 15&launchId=8.
                url =ServerUrls.GetshareActivityTuanGouUrl+brandActivityGrouponLaunch_bean.getActivity().getId()+"&launchId=" +tuangouId;
                tittle =brandActivityGrouponLaunch_bean.getActivity().getProduct().getTitle()+"的团购众筹活动";
                iv_more.setVisibility(View.VISIBLE);
                iv_more.setBackgroundResource(R.mipmap.ico_share);
                // Shares the first product image; an empty image list makes get(0) throw.
                imageStr=brandActivityGrouponLaunch_bean.getActivity().getProduct().getProductImageList().get(0).getImagePath();
                ll_shareActivity.setOnClickListener(TuanGouZhongChou_Detail_Activity.this);
                // Rebuilds the tabs so they show the freshly fetched bean.
                initView();
            }
        }, new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Shows the share guide overlay until it is tapped once. The config flag defaults to true; a
     * tap hides the overlay and commits false, so later calls hide it at once.
     */
    private void first() {
        final  RelativeLayout rl_brandActivityShareYindao=(RelativeLayout) findViewById(R.id.rl_brandActivityShareYindao);
         sp = getSharedPreferences("config", MODE_PRIVATE);
        if (sp.getBoolean("brandActivityShareYinDao", true)) {
            rl_brandActivityShareYindao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    if (sp.getBoolean("brandActivityShareYinDao", true)) {
                        rl_brandActivityShareYindao.setVisibility(View.GONE);
                        sp.edit().putBoolean("brandActivityShareYinDao", false).commit();
                    }
                }
            });
        } else {
            rl_brandActivityShareYindao.setVisibility(View.GONE);
        }
    }
    /**
     * Reads the launch data from the intent. The launch bean wins over the activity bean, and with
     * neither no tabs are built until changepaystatus returns. The title is set after initView,
     * and both need the layout that onCreate sets first.
     */
    private void getBean() {
        tuangouId = getIntent().getIntExtra("TuanGouId", 0);
        toshowFragment = getIntent().getIntExtra("FromTuangouList", 3);
        orderId = getIntent().getStringExtra("orderId");
        JoinCount= getIntent().getIntExtra("JoinCount", 0);
        state= getIntent().getIntExtra("state", 0);
        launchId=  getIntent().getStringExtra("launchId");

         brandActivityGrouponLaunch_bean = (BrandActivityGrouponLaunch_Bean) getIntent().getSerializableExtra("brandActivityGrouponLaunch_bean");
         storeBrandActivityById_bean = (StoreBrandActivityById_Bean) getIntent().getSerializableExtra("storeBrandActivityById_bean");


        if ( brandActivityGrouponLaunch_bean != null) {
            initView();
                ((TextView) findViewById(R.id.title)).
                        setText(brandActivityGrouponLaunch_bean.getActivity().getProduct().getTitle());
        }
        else if( storeBrandActivityById_bean != null){
            initView();
            ((TextView) findViewById(R.id.title)).setText(storeBrandActivityById_bean.getBrandActivity().getProduct().getTitle());
            }
    }
    /**
     * Asks the server whether the activity can still be paid for: code 0 goes to the payment
     * screen, and any other code shows the server's message. It needs the launch bean, which every
     * path that enables the buy button has set.
     */
    private void getStock() {
        Map<String, Object> map = new HashMap<>();
        map.put("tokenType", 1);
        map.put("token", UserUtil.getToken(this));
        map.put("activityId", brandActivityGrouponLaunch_bean.getActivity().getId());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.BrandActivityPayCheck, new JSONObject(map),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // 当不出现错误时（http请求正常返回状态码为200）,通过response参数得到服务器返回过来的json格式数据
                        try {
                            if (response.getInt("code") == 0) {
                                toPayPager();
                            } else {
                                ToastUtil.showToast(response.getString("message"));
                            }
                        } catch (JSONException e) {
                        }
                    }
                }, new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }
    /**
     * Finds the views, builds both tab fragments with arguments for the entry path, and attaches
     * them to the pager. It can run twice, once from getBean and once from changepaystatus, so
     * each run starts from a cleared fragment list and a new adapter.
     */
    private void initView() {
        ll_shareActivity=(LinearLayout) findViewById(R.id.share);
        iv_more=(ImageView)findViewById(R.id.title_more);
        findViewById(R.id.back).setOnClickListener(this);

        btn_toSettlement = (Button) findViewById(R.id.btn_toSettlement);
        mViewPager = (ViewPager) findViewById(R.id.vp_view);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The product-detail tab only receives the product description.
        TuanGouZhongChou_Detail_Fragment_1 productDetailFragment = new TuanGouZhongChou_Detail_Fragment_1();
        Bundle descriptionBundle = new Bundle();

        //基础资料
        TuanGouZhongChou_Detail_Fragment_0 baseInfoFragment = new TuanGouZhongChou_Detail_Fragment_0();
        Bundle beanBundle = new Bundle();
        // Activity-list path: the share link is the activity link without a launchId, and the buy
        // button is not wired.
        if(toshowFragment==FROMTUANGOULIST){
            beanBundle.putSerializable("storeBrandActivityById_bean",storeBrandActivityById_bean);
            descriptionBundle.putString("description", storeBrandActivityById_bean.getBrandActivity().getProduct().getDescription());
            tittle =storeBrandActivityById_bean.getBrandActivity().getProduct().getTitle()+"的团购众筹活动";
            iv_more.setVisibility(View.VISIBLE);
            iv_more.setBackgroundResource(R.mipmap.ico_share);
            url=ServerUrls.GetshareActivity+storeBrandActivityById_bean.getBrandActivity().getId();
            imageStr=storeBrandActivityById_bean.getBrandActivity().getProduct().getProductImageList().get(0).getImagePath();
            ll_shareActivity.setOnClickListener(TuanGouZhongChou_Detail_Activity.this);
        }
        else if(toshowFragment==FROMTUANBRANDACTIVTIYLIST){
            beanBundle.putSerializable("storeBrandActivityById_bean",brandActivityGrouponLaunch_bean);
            descriptionBundle.putString("description",brandActivityGrouponLaunch_bean.getActivity().getProduct().getDescription());
            beanBundle.putInt("JoinCount",brandActivityGrouponLaunch_bean.getJoinCount());
        }
        else if(toshowFragment==FROMMEMBERTOACTIVITY) {
           if(brandActivityGrouponLaunch_bean.getState()==3){
               switch (state){
                   case 1:
                       btn_toSettlement.setText("立即购买");
                       btn_toSettlement.setEnabled(true);
                       btn_toSettlement.setOnClickListener(TuanGouZhongChou_Detail_Activity.this);
                       break;
                   case 2:
                       btn_toSettlement.setText("已支付");
                       break;
                   case 3:
                       btn_toSettlement.setText("已发货");
                       break;
                   case 4:
                       btn_toSettlement.setText("已收货");
                       break;
                   case 5:
                       btn_toSettlement.setText("已完成");
                       break;
                   case 6:
                       btn_toSettlement.setText("订单无效");
                       break;
               }
            }
            beanBundle.putInt("JoinCount",JoinCount);
            beanBundle.putSerializable("storeBrandActivityById_bean",brandActivityGrouponLaunch_bean);
            descriptionBundle.putString("description",brandActivityGrouponLaunch_bean.getActivity().getProduct().getDescription());
            tittle =brandActivityGrouponLaunch_bean.getActivity().getProduct().getTitle()+"的团购众筹活动";
            url =ServerUrls.GetshareActivityTuanGouUrl+brandActivityGrouponLaunch_bean.getActivity().getId()+"&launchId=" +tuangouId;
            iv_more.setVisibility(View.VISIBLE);
            iv_more.setBackgroundResource(R.mipmap.ico_share);
            imageStr=brandActivityGrouponLaunch_bean.getActivity().getProduct().getProductImageList().get(0).getImagePath();
            ll_shareActivity.setOnClickListener(TuanGouZhongChou_Detail_Activity.this);
        }
        baseInfoFragment.setArguments(beanBundle);
        productDetailFragment.setArguments(descriptionBundle);

        // Without the clear, a second call would append two more fragments to the list the new
        // adapter receives.
        data.clear();
        data.add(baseInfoFragment);
        data.add(productDetailFragment);

        adapter = new TitledFragmentAdapter(getSupportFragmentManager(), data, new String[]{"基础资料", "产品详情"});

        mViewPager.setAdapter(adapter);
        // Creates one tab per adapter page, titled from the string array above.
        mTabLayout.setupWithViewPager(mViewPager);
        first();
    }
    /**
     * Opens the payment screen with the launch's step price as the amount and the order id from
     * the intent. It then finishes this activity, so Back from payment does not return here.
     */
    final void toPayPager() {
        Intent intent = new Intent(this, OrderZhiFu_Activity.class);
        intent.putExtra("Cash",brandActivityGrouponLaunch_bean.getStepPrice());
        intent.putExtra("source", 1);
        intent.putExtra("serialnumber", 5);
        intent.putExtra("orderId", orderId);
        intent.putExtra("memberId", brandActivityGrouponLaunch_bean.getActivity().getStoreMemberId());
        startActivity(intent);
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Uses the share text, link and image last set by initView or changepaystatus.
            case R.id.share:
                LogUtil2.e(url);
                ShareUtils.toShare(TuanGouZhongChou_Detail_Activity.this,
                        "太想要了！太给力了！帮帮我吧！一分钱当两分花，其实你也可以。叔叔能忍，婶婶不能忍。你还能忍吗？！",
                        url, "【惊】99%的人看到了都想打她！你也一起来吧！轻众筹", new UMImage(getBaseContext(), imageStr));
                break;
            // This case is only wired for order state 1, so the pay check only runs from an
            // enabled buy button.
            case R.id.btn_toSettlement:
                getStock();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // The layout must be set before getBean, because getBean's initView and title lookups use
        // findViewById.
        setContentView(R.layout.tuangouzhongchou_layout);
        getBean();
        // initView also calls first, but this call covers the case where no bean arrived and
        // initView did not run.
        first();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume after onCreate, so a launch opened by id is fetched
        // on start and again each time the screen comes back.
        if( launchId != null){
            changepaystatus();
        }
    }
}

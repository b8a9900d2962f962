/*
 * Shows one product's detail screen. onCreate reads the product id and type extras, looks up the
 * views and sends a detail request behind a loading dialog; refreshUi then fills the banner pager,
 * titles, price and HTML description from the first entry of the reply and starts the countdown.
 * All clicks go through one onClick switch: back, cart, share, settlement, size and colour popups,
 * and add-to-cart. resEntity and kucun are shared state: the popups and sharing check resEntity
 * for null, and kucun starts at 0, so both purchase paths refuse until it is raised above zero.
 */
package com.example.mtw.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ab;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.adapter.BannerPagerAdapter;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.bean.ProductDetail;
import com.example.mtw.bean.ProductDetailResponse;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.common.share.ShareUtils;
import com.example.mtw.customview.SelfWebView;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Product_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener {

    private TextView p_size_choice;
    private TextView p_color_choice;
    private LinearLayout ll_share;
    /**
     * Holds the most recently opened size or colour popup; each open creates a new one and
     * replaces this reference.
     */
    PopupWindow popupWindow;

    private ViewPager product_detail_ViewPager;
    private List<ImageView> data;
    private SelfWebView webView_detail;
    private TextView tv_detail_price;
    private Button btn_addToCart;
    /**
     * Countdown created by setCountTimer, kept so onDestroy can cancel it.
     */
    ProductCountdownTimer mc;

    TextView tv_hour;
    TextView tv_minute;
    TextView tv_second;
    /**
     * Container of the countdown views; hidden in onCreate when the type extra is 0 or absent.
     */
    private View ll_daojishi;
    TextView tv_car_count;
    private ScrollView scroll_product;
    /**
     * 库存
     */
    TextView tv_kucun;
    /**
     * Stock count read by both purchase paths; 0 or less shows the out-of-stock toast instead of
     * ordering or adding to the cart.
     */
    int kucun = 0;
    /**
     * 运费
     */
    TextView tv_yunfei;
    double yunfei;

    private ImageView iv_youhuisong;

    /**
     * Read from the product_id extra and formatted into the detail and add-to-cart URLs.
     */
    private String product_id;
    //webview是否第一次加载
    private boolean isFirst = true;

    /**
     * 标题
     */
    private ImageView iv_close;
    private TextView tv_title;
    private LinearLayout ll_title;


    private TextView product_detail_title;
    /**
     * First entry of the detail reply, set in refreshUi; it stays null until then, which is why
     * sharing and the popups check it.
     */
    private ProductDetail resEntity;
    LoadingDialog waitingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail_activity);
        getSupportActionBar().hide();
        // initView must run before the type check, because that check hides ll_daojishi, which
        // initView looks up.
        initView();

        product_id = getIntent().getStringExtra("product_id");
        // A missing type extra defaults to 0 and so also hides the countdown area.
        int extra = getIntent().getIntExtra("type", 0);
        if (extra == 0) {
            ll_daojishi.setVisibility(View.GONE);
        }
        // Runs after product_id is read, since the request URL is built from it.
        downData();

    }

    /**
     * 刷新购物车数量
     */
    @Override
    protected void onRestart() {
        // Refreshes the cart badge whenever the user comes back to this screen from another
        // activity.
        setTv_car_count();
        super.onRestart();
    }


    /**
     * 下载
     */
    private void downData() {
        waitingDialog = new LoadingDialog(this);
        // The dialog cannot be dismissed by tapping outside it while the detail loads.
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setHint("加载中");
        waitingDialog.show();

        String url = String.format(ServerUrls.Product_Detail_Url, product_id);
        // Both listeners receive this activity so they can apply the result or error to it.
        ab request = new ab(url, new ProductDetailListener(this), new ProductDetailErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 获取库存
     *
     * @param id
     */
    final void getKucun(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The body is the JSON object {"id": id}; the reply goes to a StockListener holding this
        // activity.
        JSONObject object = new JSONObject(map);
        // 1 = POST
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo, object, new StockListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initView() {

        iv_close = (ImageView) findViewById(R.id.iv_close);
        // The right-hand title icon is turned into a cart button, which onClick handles under
        // R.id.iv_close.
        iv_close.setImageResource(R.mipmap.activity_gouwuche);
        iv_close.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_title = (LinearLayout) findViewById(R.id.title);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_toSettlement)).setOnClickListener(this);

        product_detail_title = (TextView) findViewById(R.id.product_detail_title);
        p_size_choice = (TextView) findViewById(R.id.p_size_choice);
        p_size_choice.setOnClickListener(this);
        p_color_choice = (TextView) findViewById(R.id.p_color_choice);
        p_color_choice.setOnClickListener(this);

        product_detail_ViewPager = (ViewPager) findViewById(R.id.product_detail_ViewPager);
        webView_detail = (SelfWebView) findViewById(R.id.webView_detail);
        tv_detail_price = (TextView) findViewById(R.id.tv_detail_price);
        btn_addToCart = (Button) findViewById(R.id.btn_addToCart);
        btn_addToCart.setOnClickListener(this);

        tv_hour = (TextView) findViewById(R.id.tv_hour);
        tv_minute = (TextView) findViewById(R.id.tv_minute);
        tv_second = (TextView) findViewById(R.id.tv_second);
        tv_kucun = (TextView) findViewById(R.id.tv_kucun);
        tv_car_count = (TextView) findViewById(R.id.tv_gouwuche_count);
        // Stock shows 0 until a value is set.
        tv_kucun.setText("库存：" + 0);
        tv_yunfei = (TextView) findViewById(R.id.tv_yunfei);

        ll_daojishi = findViewById(R.id.ll_daojishi);
        iv_youhuisong = (ImageView) findViewById(R.id.iv_youhuisong);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_share.setOnClickListener(this);
    }

    /**
     * Maps the colour name at positon in resEntity's colour list to a background: three names get
     * fixed colours and any other name falls back to colorPrimary. It requires resEntity to be set
     * and positon to be within the list.
     */
    private void paintColor(ImageView imageView, int positon) {
        String name = resEntity.getColor().get(positon).getName();
        if ("黑".equals(name)) {
            imageView.setBackgroundColor(Color.BLACK);
        } else if ("黄".equals(name)) {
            imageView.setBackgroundColor(Color.YELLOW);
        } else if ("lv".equals(name)) {
            imageView.setBackgroundColor(Color.GREEN);
        } else {
            imageView.setBackgroundResource(R.color.colorPrimary);
        }
    }

    /**
     * Requires getRes to hold at least one entry; only the first is used, and every later step
     * reads from it.
     */
    final void refreshUi(ProductDetailResponse response) {

        setTv_car_count();
        resEntity = response.getRes().get(0);
        product_detail_title.setText(resEntity.getTitle());
        tv_title.setText(resEntity.getTitle());
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        data = new ArrayList<>();
        // Creates one full-size FIT_XY ImageView per image URL, using R.drawable.empty as both the
        // placeholder and the error image.
        for (int i = 0; i < resEntity.getImglist().size(); i++) {
            ImageView banner_item_view = new ImageView(this);
            banner_item_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            banner_item_view.setScaleType(ImageView.ScaleType.FIT_XY);
            MyApplication.setImage(resEntity.getImglist().get(i).getImgUrl(), banner_item_view, R.drawable.empty, R.drawable.empty);
            data.add(banner_item_view);
        }
        // With no images the pager gets no adapter and shows nothing.
        if (data.size() > 0) {
            BannerPagerAdapter adapter = new BannerPagerAdapter(data);
            product_detail_ViewPager.setAdapter(adapter);
        }
        // The price text depends on the coin deduction. If the parsed deduction is 0, it shows the
        // jinbi value plus 金币. If the deduction is 50 and xianjin is 9.9, it shows ¥9.9+50金币 and
        // reveals the promo icon.
        int dikouMoney = StringUtil.StringToInt(resEntity.getJinbi_dikou());
        if (dikouMoney==0){
            tv_detail_price.setText(resEntity.getJinbi()+"金币");
        }else{
            tv_detail_price.setText("¥"+resEntity.getXianjin() + "+" + dikouMoney + "金币");
            iv_youhuisong.setVisibility(View.VISIBLE);
        }

        //加载网页描述
        CookieSyncManager.createInstance(this);  //Create a singleton CookieSyncManager within a context
        CookieSyncManager.getInstance().startSync(); // sync the cookie manager
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();// 移除

        WebSettings settings = webView_detail.getSettings();
        String goodsDescription = resEntity.getDescribe();
        // Caching is off, and cache, history and form data are cleared, so the description HTML is
        // always rendered fresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDisplayZoomControls(true);
        settings.setSupportZoom(true);
        // 清除webview缓存
        webView_detail.clearCache(true);
        // 清除历史记录
        webView_detail.clearHistory();
        webView_detail.clearFormData();
        getCacheDir().delete();


        // isFirst lets only the first refreshUi call load the description; later calls leave the
        // page as it is.
        if (isFirst) {
            webView_detail.loadDataWithBaseURL(null, goodsDescription, "text/html", "UTF-8", null);
            isFirst = false;
        }

        // The countdown length is the gap between the two times: two days, 172,800,000 ms.
        setCountTimer("2016-01-01 10:00:00", "2016-01-03 10:00:00");


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.iv_close:
                //跳转到购物车
                startActivity(new Intent(this, MainActivity.class).putExtra("type", 2));
                break;
            case R.id.ll_share:
                // Sharing needs a login: a null or empty token opens the login screen with type 3
                // and shows a toast.
                if (TextUtils.isEmpty(UserUtil.getToken(this))) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("type", 3));
                    ToastUtil.showToast("请先登陆");
                } else {
                    // imgUrl stays empty if the detail has not arrived yet or has no images.
                    String imgUrl = "";
                    if (resEntity != null) {
                        if (resEntity.getImglist().size() > 0) {
                            imgUrl = resEntity.getImglist().get(0).getImgUrl();
                        }
                    }
                    String shareBody = "用示例商城金币免费兑换" + tv_title.getText().toString() + ",你也一直来兑换吧!";
                    String pro_id = UserUtil.getUID(this);
                    // The share link carries the user's UID from UserUtil as parentMemberId, not
                    // the product id.
                    String shareUrl = "http://mob.shop.example/UserCenter/CheckMobile?parentMemberId=" + pro_id;
                    UMImage image = new UMImage(this, imgUrl);
                    ShareUtils.toShare(this, shareBody, shareUrl, tv_title.getText().toString(), image);
                }
                break;
            case R.id.btn_toSettlement:
                // Blocks ordering while kucun is 0 or below.
                if (kucun<=0){
                    ToastUtil.showToast("库存不足，请稍后兑换");
                }else{
                    Intent i = new Intent(this, CreateOrder_Activity.class);
                    // Settlement always orders a quantity of 1.
                    i.putExtra("order_count", 1);

                    // city holds the parsed coin deduction. At 0 the price is coins only, so cash
                    // is 0 and the coins are the full jinbi. Otherwise the cash comes from xianjin
                    // and the coins from the deduction; for example, a deduction of 50 and xianjin
                    // "9.9" send cash 9.9 and jinbi 50.
                    int city = StringUtil.StringToInt(resEntity.getJinbi_dikou());
                    if (city==0){
                        i.putExtra("order_Cash", 0);
                        i.putExtra("order_Jinbi", StringUtil.StringToInt(resEntity.getJinbi()));
                    }else{
                        // parseDouble throws NumberFormatException if xianjin is not a number.
                        double cash = Double.parseDouble(resEntity.getXianjin());
                        i.putExtra("order_Cash", cash);
                        i.putExtra("order_Jinbi", city);
                    }

                    // Wraps the product in a one-element list of cart product entries, sent under
                    // the key data; the Serializable cast works because ArrayList is serializable.
                    Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity pro = new Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity();
                    pro.setCount("1");
                    pro.setID(resEntity.getId());
                    // Uses the first image, or "" for a product without images.
                    pro.setImg(resEntity.getImglist().size() > 0 ? resEntity.getImglist().get(0).getImgUrl() : "");
                    pro.setJinbi(resEntity.getJinbi());
                    pro.setName(resEntity.getTitle());
                    List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> data = new ArrayList<>();
                    data.add(pro);
                    i.putExtra("data", (Serializable) data);
                    startActivity(i);
                }

                break;
            case R.id.p_size_choice:
                // The choices come with the detail reply.
                if (resEntity != null) showSizeChoicePopupWindow(v);
                break;
            case R.id.p_color_choice:
                if (resEntity != null) showColorChoicePopupWindow(v);
                break;
            case R.id.btn_addToCart:
                addToCart();
                break;

            default:

                break;
        }

    }

    /**
     * 添加到购物车
     */
    private void addToCart() {
        // Only an empty-string token counts as logged out here, while the share case treats null
        // as logged out too.
        if ("".equals(UserUtil.getToken(this))) {
            ToastUtil.showToast("请先登录");
        } else {
            if (kucun<=0){
                ToastUtil.showToast("库存不足，请稍后兑换");
            }else {
                // The quantity 1 is formatted into the URL along with the token and the product
                // id.
                String url = String.format(ServerUrls.AddShopCart_Url, UserUtil.getToken(this), product_id, 1);
                ab request = new ab(url, new AddCartListener(this), new NetworkErrorListener(this));
                MyApplication.getmQueue().add(request);
            }

        }

    }


    /**
     * Builds a row with one 40x40 swatch per colour, each followed by a 1x60 gray divider, and
     * shows it as a focusable popup below the clicked view. Each call inflates a new layout.
     */
    private void showColorChoicePopupWindow(View view) {
        View inflate_color_view = getLayoutInflater().inflate(R.layout.p_color_choice_item, null);
        LinearLayout ll_productDetail_color = (LinearLayout) inflate_color_view.findViewById(R.id.ll_productDetail_color);

        for (int i = 0; i < resEntity.getColor().size(); i++) {
            ImageView colorView = new ImageView(this);
            LinearLayout.LayoutParams paramColor = new LinearLayout.LayoutParams(40, 40);
            paramColor.leftMargin = 10;
            paramColor.rightMargin = 10;
            paramColor.bottomMargin = 10;
            paramColor.topMargin = 10;
            colorView.setLayoutParams(paramColor);
            paintColor(colorView, i);
            ll_productDetail_color.addView(colorView);

            View lineColor = new View(this);
            lineColor.setLayoutParams(new LinearLayout.LayoutParams(1, 60));
            lineColor.setBackgroundResource(R.color.colorGray);
            ll_productDetail_color.addView(lineColor);
        }


        popupWindow = new PopupWindow(inflate_color_view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams
                .WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
    }

    /**
     * Built the same way as the colour popup, but with one text label per size. Each label gets a
     * SizeClickListener that holds the label and the anchor view.
     */
    private void showSizeChoicePopupWindow(View view) {
        View inflate_color_view = getLayoutInflater().inflate(R.layout.p_size_choice_item, null);
        LinearLayout ll_productDetail_color = (LinearLayout) inflate_color_view.findViewById(R.id.ll_productDetail_size);
        for (int i = 0; i < resEntity.getSize().size(); i++) {
            TextView colorView = new TextView(this);
            LinearLayout.LayoutParams paramColor = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramColor.leftMargin = 10;
            paramColor.rightMargin = 10;
            colorView.setLayoutParams(paramColor);
            // setTextSize with a bare float uses sp units, so this is 20sp.
            colorView.setTextSize(20);
            colorView.setPadding(10, 10, 10, 10);

            colorView.setText(resEntity.getSize().get(i).getName());
            ll_productDetail_color.addView(colorView);

            View lineColor = new View(this);
            lineColor.setLayoutParams(new LinearLayout.LayoutParams(1, 40));
            lineColor.setBackgroundResource(R.color.colorGray);
            ll_productDetail_color.addView(lineColor);
            colorView.setOnClickListener(new SizeClickListener(this, colorView, view));
        }
        popupWindow = new PopupWindow(inflate_color_view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams
                .WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
    }

    /**
     * Parses both times with the same pattern and starts a timer for their difference, ticking
     * every 1000 ms. If parsing fails, the stack trace is printed and that Calendar keeps the
     * current time, so the length is measured from now.
     */
    public void setCountTimer(String strStartTime, String strEndTime) {

        SimpleDateFormat formatStart = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat formatEnd = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        try {
            calendarStart.setTime(formatStart.parse(strStartTime));
            calendarEnd.setTime(formatEnd.parse(strEndTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final long endMillis = calendarEnd.getTimeInMillis();
        final long startMillis = calendarStart.getTimeInMillis();
        final long millisDiff = endMillis - startMillis;// 获取毫秒差值
        // mc is replaced on each call, so onDestroy cancels only the latest timer.
        mc = new ProductCountdownTimer(this, millisDiff, 1000);
        mc.start();
    }

    public void setTv_car_count() {
        // Reads the stored cart count: 0 hides the badge, and any other value shows it.
        int carNumber = UserUtil.getCartCount(this);
        if (carNumber == 0) {
            tv_car_count.setVisibility(View.GONE);
        } else {
            tv_car_count.setVisibility(View.VISIBLE);
        }
        // The text is set even while the badge is hidden, so it is already current when the badge
        // is shown.
        tv_car_count.setText(carNumber + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mc is null if the detail never arrived, because only setCountTimer creates it.
        if (mc != null) {
            mc.cancel();
        }
    }
}

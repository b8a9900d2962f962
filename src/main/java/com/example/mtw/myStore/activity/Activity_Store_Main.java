/*
 * Runs the store owner's home screen: it binds the header views, registers a logout broadcast
 * receiver and the WeChat API, and on start asks the server for the logo, the recharge amounts and
 * the coin balance. Most helpers follow the same pattern: they build a JSON body carrying the
 * UserAccount token, POST it with Volley on the shared MyApplication queue, and hand the reply to
 * a listener object that is given this activity. The fields hold the shared state those listeners
 * and dialogs read and write, such as the selected payment method, gift target type, paging index
 * and coin balance. Payment starts by creating a pay record, then continues through balance,
 * Alipay (a server-signed order string) or WeChat prepay requests. Clicks are debounced and mostly
 * open other store activities.
 */
package com.example.mtw.myStore.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.BroadcastReceiver.StoreLogoutReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.StoreContactAdapter;
import com.example.mtw.adapter.StorePhoneAdapter;
import com.example.mtw.bean.EmptyPageResponse;
import com.example.mtw.bean.PagedListResponse;
import com.example.mtw.bean.StoreItemBean;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ClickUtils;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.PhotoUtils;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.WxConstants;
import com.example.mtw.common.PermissionDenied;
import com.example.mtw.common.PermissionGranted;
import com.example.mtw.common.PermissionHelper;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.HistoryGridAdapter;
import com.example.mtw.myStore.bean.ChongzhiBean;
import com.example.mtw.myStore.bean.GiftRecordItem;
import com.example.mtw.myStore.bean.MemberBean;
import com.example.mtw.myStore.bean.VipListBean;
import com.example.mtw.zxing.MipcaActivityCapture;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** 商家主页   */
public class Activity_Store_Main extends AppCompatActivity implements View.OnClickListener {
	 //商户PID
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    //商户收款账号
    public static final String SELLER = "payments@shop.example";

    //支付宝公钥
    public static final String RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDI6d306Q8fIfCOaTXyiUeJHkrIvYISRcc73s3vF1ZT7XN8RNPwJxo8pWaJMmvyTn9N4HQ632qJBVHf8sxHi/fEsraprwCtzvzQETrNRwVxLO5jVmRGi60j8Ue1efIlzPXV9je9mkjzOmdssymZkh2QhUrCmZYI/FCEa3/cNMW0QIDAQAB";
 
    /**
     * Set to this activity in onCreate and passed to the logout receiver.
     */
    Context context;
    private PopupWindow mPopup;
    private AutoCompleteTextView et_zengsongduixiang;
    private EditText et_zengsongshuliang;
    private RadioButton btn_0;
    private RadioButton btn_1;
    private RadioButton btn_2;
    private RadioButton btn_3;
    private RadioButton btn_4;
    private RadioButton btn_5;
    private EditText etGouMaiJinE;
    private EditText etShouQuJinE;
    private EditText etShouQuJinBi;
    TextView tv_jinbiYue;
    double YuE;
    private EditText et_name;
    private ImageView logoImageView,logoImageViewMain;
    private Bitmap fazhanhuiyuanBmp;
    private StoreLogoutReceiver storeLogoutReceiver;
    private ImageView iv_bg_store_name;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    HistoryGridAdapter historyAdapter;
    List<Map<String, String>> huiyuan_list = new ArrayList<>();
    List<GiftRecordItem> history_list = new ArrayList<>();

    List<MemberBean> memberliebiao = new ArrayList<>();
    List<ChongzhiBean> chongzhi_data = new ArrayList<>();

    List<Map<String, String>> dianpu_list = new ArrayList<>();
    List<StoreItemBean> storeXiaXian_list = new ArrayList<>();

    String name = "", logoImgUrl = "",key="";

    /**
     * Paging flags shared with the scroll and response listeners; getMemberData and
     * getStoreXiaxian set isCanLoadMore to true whenever they request page 1.
     */
    boolean isCanLoading = false,isCanLoadMore = false,isLoading = false;
    /**
     * Page number sent by getMemberData (as a string) and getStoreXiaxian (as an int); at 1 the
     * load-more flag is re-enabled.
     */
    int pageIndex = 1;
    boolean isNeedLoad = true;
    String userId, storeId;
    private ListView lv_phone;
    private StorePhoneAdapter store_phone_adapter;
    private EmptyPageResponse xian_list_bean;
    StoreContactAdapter store_xp_adapter;
    StorePhoneAdapter store_member_adapter;
    PagedListResponse storeXiaXian_bean;
    private ArrayList<String> strings;
    TextView tv_store_name;
    UserAccount myAccount;
    /**
     * -1 means no payment method chosen; Chongzhi shows a toast and sends nothing while it is -1,
     * and otherwise posts it as payWay.
     */
    private int paymentMethod = -1;
    private RadioGroup rg_chongzhi_zhifufangshi;
    String tel;
    private Bitmap logo_bitmap = null;
    String zengsongShuliang;
    /**
     * Chooses the gift target in zengsong: 1 sends to a person by userId, 2 to a store by storeId,
     * and any other value sends no request.
     */
    private int type;
    VipListBean vip_list_bean;
    private GridView zengsongjinbi_lilu_GridView;
    private TextView tv_chongzhi_hint;
    String shopName = "";
    String duihuan_shuliang;
    /**
     * customDialog is dismissed and reset to null by the iv_close click, so a new one can be built
     * next time.
     */
    CustomDialog customDialog = null,
            goumaijinbi_xuanzhefangshi_Dialog = null,
                        querenZengSongDialog=null,
                                    zengSongChengGongCustomDialog = null,
                                            zengsongjinbi_Dialog=null;
    EditText et_DuihuanjinbiShuliang, et_KeDuihuanRMB;
    TextView tv_zhifujine;

    private String strDuixiang = "店铺";
    /**
     * Coin balance that duihuan checks against; while it keeps its initial 0, any exchange of at
     * least 10 is refused as insufficient.
     */
    int JinbiYuE = 0;


    /**
     * 微信支付
     */
    IWXAPI api;

    /**
     * Handler built around this activity, to receive payment results on the main thread.
     */
    Handler mHandler = new PayResultHandler2(this);

    private String ordernumber = "";
        com.example.mtw.bean.WeChatResponse bean = new com.example.mtw.bean.WeChatResponse();

    /**
     * Short helper so the many validation messages go through ToastUtil.
     */
    final void Toast(String s) {
        ToastUtil.showToast(s);
    }

    /** 生成商户订单信息*/
    public String getOrderInfo(String subject, String body, String price) {
        // Builds Alipay's order string as key="value" pairs joined by '&', with each value wrapped
        // in double quotes and not escaped. out_trade_no takes the key field, so key must hold the
        // order number before this runs. The price text goes in unchanged: for subject "a", body
        // "b" and price "10" the result contains &subject="a"&body="b"&total_fee="10", followed by
        // the fixed service, payment_type, charset, 30-minute timeout and return_url pairs.
        StringBuilder orderInfo = new StringBuilder();
        /* 签约合作者身份ID */
        orderInfo.append("partner=\"").append( PARTNER).append("\"");
        /** 签约卖家支付宝账号 */
        orderInfo.append("&seller_id=\"").append(SELLER).append("\"");
        /** 商户网站唯一订单号 */
        orderInfo.append("&out_trade_no=\"").append(key).append("\"");
        /** 商品名称 */
        orderInfo.append("&subject=\"").append(subject).append("\"");
        /** 商品详情 */
        orderInfo.append("&body=\"").append(body).append("\"");
        /** 商品金额 */
        orderInfo.append("&total_fee=\"").append(price).append("\"");
        /** 服务器异步通知页面路径 */
        orderInfo.append("&notify_url=\"").append(ServerUrls.Alipay_Notify)
                .append("\"");
         /** 服务接口名称， 固定值 */
        orderInfo.append("&service=\"mobile.securitypay.pay\"");
         /** 支付类型， 固定值 */
        orderInfo.append("&payment_type=\"1\"");
         /** 参数编码， 固定值 */
        orderInfo.append("&_input_charset=\"utf-8\"");
         /** 未付款交易的超时时间：30分钟 */
        orderInfo.append("&it_b_pay=\"30m\"");
        // Last fixed pair; the assembled string is what alipaySettlement sends to the server to be
        // signed.
        orderInfo.append("&return_url=\"m.alipay.com\"");

        return orderInfo.toString();
    }

    /** 获取签名方式 */
    public String getSignType() {
        // Gives the signature-type pair in the same quoted format as the order fields, so it can
        // be joined to the signed order string.
        return "sign_type=\"RSA\"";
    }

    /**
     * Only silences lint for KITKAT-level calls; no SDK version is checked at runtime.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped entirely and are not passed to super either.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 2 returns a picked image Uri, which is sent to PhotoUtils.doPhotoCute for
                // editing; a null intent is skipped.
                case 2:
                    if (data != null) {
                        PhotoUtils.doPhotoCute(this, data.getData());
                    }
                    break;
                // Code 257 matches the camera permission code; the photo written to
                // PhotoUtils.tempFile is passed on as a file Uri, so that file must still exist.
                case 257:
                    PhotoUtils.doPhotoCute(this, Uri.fromFile(PhotoUtils.tempFile));
                    break;
                // Code 3 carries the edited logo: a bitmap in the "data" extra when extras exist,
                // otherwise an image file decoded from the returned Uri.
                case 3:
                    if (data == null) {
                        Toast("LOGO编辑失败");
                        break;
                    }
                    // Without a logoImageView, the method returns here without calling super.
                    if (logoImageView != null) {
                        if (data.getExtras() != null) {
                            logo_bitmap = (Bitmap) data.getExtras().get("data");
                        } else {
                            if (data.getData() == null) {
                                ToastUtil.showToast("编辑失败");
                                return;
                            }
                            // decodeFile returns null for an unreadable file, and the null check
                            // below then leaves the image view unchanged.
                            logo_bitmap = BitmapFactory.decodeFile(PhotoUtils.getRealFileUri(this, data.getData()).getPath());
                        }
                        if (logo_bitmap != null) {
                            logoImageView.setImageBitmap(logo_bitmap);
                        }
                        break;
                    }
                    // 没有LOGO控件时不交给父类处理
                    return;
                default:
                    break;
            }
            // Codes 2, 257, a handled code 3 and any unknown code all reach super.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Must run after setContentView, since every lookup here goes through findViewById; the title
     * comes from the stored store name.
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText(UserAccount.getInstance().getStoreName());
        logoImageViewMain = (ImageView)findViewById(R.id.iv_pic_dianpubiaozhi);
        iv_bg_store_name = (ImageView)findViewById(R.id.iv_bg_store_name);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
    }

    /**
     * Callers must set type, zengsongShuliang and userId or storeId first; the amount is sent as
     * the raw string that was entered.
     */
    private void zengsong() {
        if (type == 1) {
            // 向个人赠送金币
            Map<String,Object> map = new HashMap<>();
            map.put("token",UserAccount.getInstance().getToken());
            map.put("userid",userId);
            map.put("number",zengsongShuliang);
            JSONObject jsonObject = new JSONObject(map);
            GiftCoinResponseListener responseListener = new GiftCoinResponseListener(this);
            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,ApiUrls.GiveJinBi,
                    jsonObject,
                    responseListener,
                    new NetworkErrorListener(this));
            // Queued asynchronously; the outcome only reaches the UI through
            // GiftCoinResponseListener.
            MyApplication.getmQueue().add(stringRequest);

        } else if (type == 2) {
            // 向店铺赠送金币
            Map<String,Object> store_map = new HashMap<>();
            store_map.put("token",UserAccount.getInstance().getToken());
            // The store target is sent under the key "store1".
            store_map.put("store1",storeId);
            store_map.put("number",zengsongShuliang);
            JSONObject store_zengsong_jsonObject = new JSONObject(store_map);
            GiftResultListener createOrderHandler = new GiftResultListener(this);
            JsonObjectRequest createOrderParamsRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.GiveStoreJinBi,
                    store_zengsong_jsonObject,
                    createOrderHandler,
                    new NetworkErrorListener(this));
            // Store gifts use their own endpoint and listener, separate from person gifts.
            MyApplication.getmQueue().add(createOrderParamsRequest);
        }
    }

    /**
     * Bound by its annotation to permission request code 257, the same code onActivityResult uses
     * for the camera result.
     */
    @PermissionGranted(requestCode = 257)
    public void openCamera() {
        PhotoUtils.doTakePhoto(this);
    }

    @PermissionDenied(requestCode = 257)
    public void failOpenCamera() {
        ToastUtil.showToast("相机权限已被禁用，请到<设置>里把权限打开");
    }

    /**
     * Call only after the input field has been laid out; before that getWidth() is 0 and the popup
     * would have no width. The height is fixed at 400 px, and the popup is focusable.
     */
    private void showPopup() {
        mPopup = new PopupWindow(lv_phone, (int) (et_zengsongduixiang.getWidth()), 400, true);
        // A background drawable together with setOutsideTouchable lets a touch outside the list
        // close the popup.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);
        mPopup.showAsDropDown(et_zengsongduixiang);
    }

    // 开始支付：先请求服务器对订单信息签名
    final void alipaySettlement() {
        // 订单信息
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
            // An empty PARTNER or SELLER stops the flow here with a warning dialog, before any
            // request is sent.
            new AlertDialog.Builder(Activity_Store_Main.this)
                    .setTitle("警告")
                    .setMessage("需要配置PARTNER | SELLER")
                    .setPositiveButton(
                            "确定",
                            new AlertConfirmClickListener(this)).show();
            return;
        }
        // The amount is whatever text tv_zhifujine currently shows.
        final String orderInfo = getOrderInfo("商城产品购买", "金币充值", tv_zhifujine.getText().toString());
        Map<String,String> map = new HashMap<>();
        // The server receives the unsigned order string under pendingSignStr and signs it.
        map.put("pendingSignStr",orderInfo);
        // The listener keeps orderInfo so the returned signature can be paired with the same
        // string that was signed.
        AlipayOrderResponseListener listener = new AlipayOrderResponseListener(this, orderInfo);
        NetworkErrorListener errorListener = new NetworkErrorListener(Activity_Store_Main.this);
        // This endpoint is written out here instead of coming from ApiUrls or ServerUrls.
        JsonObjectRequest aliPayStringRequest = new JsonObjectRequest(Request.Method.POST, "https://pay.shop.example/api/Alipay/AlipaySign",
                new JSONObject(map),
                listener,
                errorListener) ;

        MyApplication.getmQueue().add(aliPayStringRequest);
    }

    /** 开始向服务器请求*/
    final void weChatSettlement() {
       // The WeChat flow begins with a single prepay request.
       firstRequest();
    }

    private void firstRequest() {
        // StorePayParamsRequest receives this activity so it can build its body from activity
        // state; the reply goes to WxPayResponseListener3.
        StorePayParamsRequest storeRequest = new StorePayParamsRequest(this, Request.Method.POST, ServerUrls.WxPrepay, new WxPayResponseListener3(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(storeRequest);
    }
   /**
    * Posts only the token to GetShopBalance; BalanceResponseListener2 handles the reply.
    */
   private void getShopBalance(){
            Map<String,String> map = new HashMap<String, String>();
            map.put("token", UserAccount.getInstance().getToken());
            JSONObject jsonObject = new JSONObject(map);
            BalanceResponseListener2 responseListener = new BalanceResponseListener2(this);
            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetShopBalance,
                    jsonObject,
                    responseListener,
                    new NetworkErrorListener(this));
            MyApplication.getmQueue().add(stringRequest);
    }
    /**
     * Called from both onCreate and onResume, so the coin balance is requested twice on first
     * launch and again on every return to the foreground.
     */
    final void getShopJinBiBalance() {
            //获取金币余额
            Map<String,String> map = new HashMap<String, String>();
            map.put("token", UserAccount.getInstance().getToken());
            JSONObject jsonObject = new JSONObject(map);
            CoinBalanceUpdateListener coinBalanceUpdateListener = new CoinBalanceUpdateListener(this);
            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetShopJinBiBalance,
                    jsonObject,
                    coinBalanceUpdateListener,
                    new NetworkErrorListener(this));
            MyApplication.getmQueue().add(stringRequest);
    }
    /**
     * Same endpoint as getShopJinBiBalance, but the listener is given the TextView that should
     * show the remaining coins.
     */
    final void getShengyuJinbi(TextView tv) {
            Map<String,String> map = new HashMap<String, String>();
            map.put("token",UserAccount.getInstance().getToken());
            JSONObject jsonObject = new JSONObject(map);
            CoinBalanceResponseListener responseListener = new CoinBalanceResponseListener(this, tv);
            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetShopJinBiBalance,
                    jsonObject,
                    responseListener,
                    new NetworkErrorListener(this));
            MyApplication.getmQueue().add(stringRequest);

    }

   /**
    * Fetches the store logo; LogoResponseListener receives this activity to apply the result.
    */
   private void getLogo(){
           Map<String, String> map = new HashMap<>();
           map.put("token", UserAccount.getInstance().getToken());
    JSONObject json_PhoneBook = new JSONObject(map);
    JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetShopLogo,
            json_PhoneBook, new LogoResponseListener(this), new NetworkErrorListener(this));
             MyApplication.getmQueue().add(stringRequest);
  }
    @Override
    public void onClick(View v) {
        // Debounce comes first, so a too-fast second tap is ignored before any radio toggling or
        // navigation happens.
        if(ClickUtils.isFastClick()) {
            return;
        }
        // Radio buttons are made exclusive by hand through setRadioBtnsBackground, then fall
        // through to the id switch.
        if (v instanceof  RadioButton) {
            setRadioBtnsBackground((RadioButton) v);
        }
        switch (v.getId()) {
            // finish is overridden, so leaving this way returns result code 272.
            case R.id.back:
                this.finish();
                break;
            case R.id.share:
                startActivity(new Intent(this, MipcaActivityCapture.class));
                break;
            case R.id.ll_storeMain_jinbi:
                startActivity(new Intent(this, Activity_Jinbiyewu.class));
                break;
            case R.id.ll_storeMain_caiwu:
                startActivity(new Intent(Activity_Store_Main.this,Activity_StoreMain_Caiwu.class));
                break;
            case R.id.ll_storeMain_Vip:
                startActivity(new Intent(Activity_Store_Main.this,Activity_StoreMain_Vip.class));
                break;
            case R.id.ll_storeMain_yingxiao:
                startActivity(new Intent(Activity_Store_Main.this,Activity_StoreMain_yingxiaoHuodong.class));
                break;
            case R.id.ll_storeMain_dianpuYunying://店铺运营
                startActivity(new Intent(Activity_Store_Main.this,Activity_DianpuYunying.class));
                break;
            // Assumes customDialog is showing; it is set to null after dismissal so a new one is
            // built next time.
            case R.id.iv_close:
                customDialog.dismiss();
                customDialog=null;
                break;
            case R.id.iv_ProductList:
                startActivity(new Intent(this,Activity_ProductManager.class));
                break;
        }
    }

    /**
     * Unchecks all six buttons and then checks the clicked one, giving a single choice even across
     * separate groups; all six fields must be non-null.
     */
    private void setRadioBtnsBackground(RadioButton radioBtn) {
        btn_0.setChecked(false);
        btn_1.setChecked(false);
        btn_2.setChecked(false);
        btn_3.setChecked(false);
        btn_4.setChecked(false);
        btn_5.setChecked(false);
        radioBtn.setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.store_main_layout_update);
        // Assumes the theme provides an action bar; getSupportActionBar() returns null otherwise.
        getSupportActionBar().hide();
        myAccount = UserAccount.getInstance();
        context = Activity_Store_Main.this;
        storeLogoutReceiver = new StoreLogoutReceiver(context);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(storeLogoutReceiver, new android.content.IntentFilter(StoreLogoutReceiver.ACTION));
        initView();
        // The logo, recharge and balance requests run in parallel, and their replies can arrive in
        // any order.
        getLogo();

        GetRechargeMoney();

        // The WeChat API object is created first, because regist calls registerApp on it.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        regist();


          getShopJinBiBalance();

    }

    private void regist(){
        //将APP_ID注册到微信
        api.registerApp(WxConstants.APP_ID);
    }

    @Override
    public void finish() {
        //带回上级退出码
        setResult(272);
        super.finish();
    }

    /**
     * Pays from the store balance, using the amount shown in tv_zhifujine as payMoney.
     */
    public void yuePay() {
        Map<String,String> map = new HashMap<String, String>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("payMoney", tv_zhifujine.getText().toString());
        JSONObject jsonObject = new JSONObject(map);
        RechargeResultResponseListener responseListener = new RechargeResultResponseListener(this);
        NetworkErrorListener errorListener = new NetworkErrorListener(this);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.BalancePayment,
                jsonObject,
                responseListener,
                errorListener);
        MyApplication.getmQueue().add(stringRequest);
    }

    /**
     * Creates the pay record before the actual payment; PayNumResponseListener2 is given
     * paymentMethod so it can continue with the chosen way.
     */
    private void Chongzhi() {
        if (paymentMethod == -1) {
            Toast("请选择支付方式");
        } else {
            Map<String,Object> map = new HashMap<>();
            // The JSON types follow the map values: tokenType, payWay and unpaidMoney are numbers,
            // while businessType, receiveMemberId and money are strings.
            map.put("tokenType", 2);
            map.put("token", myAccount.getToken());
            map.put("businessType", "2");
            map.put("receiveMemberId", "0");
            map.put("payWay", paymentMethod);
            map.put("money", tv_zhifujine.getText().toString());
            map.put("unpaidMoney", 0);
            map.put("orderNum", "");
            JSONObject jsonObject = new JSONObject(map);
            PayNumResponseListener2 resultListener = new PayNumResponseListener2(this, paymentMethod);
            NetworkErrorListener errorListener = new NetworkErrorListener(this);
            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.PayHistoryCreate_Url,
                    jsonObject,
                    resultListener,
                    errorListener);
            MyApplication.getmQueue().add(stringRequest);
        }
    }

    /**
     * Asks for the shop name and introduction; ShopNameResponseListener applies the reply to this
     * activity.
     */
    private void GetShopNameIntroduce(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", UserAccount.getInstance().getToken());
        JSONObject jsonObj = new JSONObject(map);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetShopNameIntroduce,
                jsonObj, new ShopNameResponseListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(stringRequest);
    }
/**
 * Forwards the results so PermissionHelper can call the method annotated for the matching request
 * code, such as openCamera or failOpenCamera for 257.
 */
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //将权限申请结果等信息转交PermissionHelper来处理
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the coin balance whenever the screen comes back, for example after returning
        // from a coin or finance screen.
        getShopJinBiBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // storeLogoutReceiver is registered in onCreate.
        unregisterReceiver(storeLogoutReceiver);

    }

    /**
     * Sends an empty JSON body with no token; ChongzhiListCallback handles the list of recharge
     * amounts.
     */
    private void GetRechargeMoney(){
        Map<String,String> map = new HashMap<String, String>();
        JSONObject jsonObject = new JSONObject(map);
        ChongzhiListCallback responseListener = new ChongzhiListCallback(this);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetRechargeMoney,
                jsonObject,
                responseListener,
                new NetworkErrorListener(this));
        MyApplication.getmQueue().add(stringRequest);
    }

    /**
     * Replaces any earlier scroll listener on the list; i tells LoadMoreScrollListener2 which list
     * to page.
     */
    private void getlistViewMore(final int i){
        lv_phone.setOnScrollListener(new LoadMoreScrollListener2(this, i));
    }

    /**
     * Clears name, then searches by mode: i == 1 searches members for the search argument, i == 2
     * searches the store's downline using the field's current text instead of the argument, and
     * any other i sends nothing.
     */
    private void getTest(String search, final AutoCompleteTextView autoCompleteTextView, int i) {//seach参数

        name = "";
        if (i ==1){
            Map<String,Object> map = new HashMap<>();
            map.put("token", UserAccount.getInstance().getToken());
            map.put("pageIndex", "1");
            // Member search returns only the first page of 15 entries.
            map.put("pageSize", 15);
            map.put("tabIndex", "1");
            map.put("search", search);
            JSONObject jsonObject = new JSONObject(map);
            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.VIPCenter,jsonObject, new MemberSearchResponseListener(this, autoCompleteTextView), new NetworkErrorListener(this));
            MyApplication.getmQueue().add(stringRequest);
        }else if (i == 2){
            Map<String,Object> map = new HashMap<>();
            map.put("token", UserAccount.getInstance().getToken());
            map.put("tokenType",2);
            map.put("pageIndex", 1);
            map.put("search", autoCompleteTextView.getText().toString());
            JSONObject jsonObject = new JSONObject(map);
            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.getStoreXiaxian, jsonObject, new StoreSearchListener(this, autoCompleteTextView), new NetworkErrorListener(this));
            MyApplication.getmQueue().add(stringRequest);
        }

    }

    /**
     * Loads one page of 15 members; for the first page it re-enables loading more.
     * MemberListResponseListener is expected to append results and advance pageIndex.
     */
    final void getMemberData() {
        if(pageIndex ==1){
            isCanLoadMore = true;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("pageIndex", ""+pageIndex);
        map.put("pageSize", 15);
        map.put("tabIndex", "1");
        JSONObject jsonObject = new JSONObject(map);
        // This error listener gets the base context rather than the activity.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.VIPCenter, jsonObject, new MemberListResponseListener(this), new NetworkErrorListener(getBaseContext()));
        MyApplication.getmQueue().add(stringRequest);
    }

    /**
     * choose 1 requests member gift records with type "1"; choose 2 requests store gift records
     * from a separate endpoint; other values send nothing.
     */
    private void getHistory(int choose){
            if (choose ==1){
                    Map<String,String> map = new HashMap<>();
                    map.put("token", UserAccount.getInstance().getToken());
                    map.put("type", ""+choose);
                    JSONObject jsonObject = new JSONObject(map);
                    JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.ShopMemberGiftRecordList,
                            jsonObject,
                            new HistoryListResponseListener(this),
                            new NetworkErrorListener(this));
                    MyApplication.getmQueue().add(stringRequest);
        }else if (choose ==2){
               Map<String,String> map = new HashMap<>();
                map.put("token", UserAccount.getInstance().getToken());
                 JSONObject jsonObject = new JSONObject(map);
               HistoryMoreResponseListener responseListener = new HistoryMoreResponseListener(this);
               JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.ShopStoreGiftRecordTo10,
                        jsonObject,
                        responseListener,
                        new NetworkErrorListener(this));
                MyApplication.getmQueue().add(stringRequest);
            }
    }

    /**
     * Pages through the store's downline list with an empty search; page 1 re-enables loading
     * more.
     */
    final void getStoreXiaxian() {

        if(pageIndex ==1){
            isCanLoadMore = true;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType",2);
        map.put("pageIndex", pageIndex);
        map.put("search", "");
        JSONObject jsonObject = new JSONObject(map);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.getStoreXiaxian, jsonObject, new StoreOfflineListResponseListener(this), new NetworkErrorListener(getBaseContext()));
        MyApplication.getmQueue().add(stringRequest);


    }

    /**
     * Checks run in order: empty input, fewer than 10 coins, then more than JinbiYuE. With
     * JinbiYuE at 50, "8" is refused as too small, "60" as insufficient, and "30" is posted as
     * number "30".
     */
    private void duihuan(){
        duihuan_shuliang = et_DuihuanjinbiShuliang.getText().toString();
        if ("".equals(duihuan_shuliang)){
            Toast("请输入兑换数量");
        }else {
            int shuliang = Integer.parseInt(duihuan_shuliang);
            if (shuliang < 10){
                Toast("兑换金币数量不能小于10");
            }else {
                if (JinbiYuE < shuliang){
                    Toast("金币余额不足");
                }else {
                    Map<String,String> map = new HashMap<String, String>();
                    map.put("token", UserAccount.getInstance().getToken());
                    map.put("number", duihuan_shuliang);
                    JSONObject jsonObject = new JSONObject(map);
                    ExchangeResultCallback responseListener = new ExchangeResultCallback(this);
                    JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.JinBiExchangeRMB,
                            jsonObject,
                            responseListener,
                            new NetworkErrorListener(this));
                    MyApplication.getmQueue().add(stringRequest);
                }
            }
        }
    }

    /**
     * Shared dismiss listener that clears the stored name when a dialog closes.
     */
    private DialogInterface.OnDismissListener onDismissListener = new ClearNameOnDismissListener(this);
}

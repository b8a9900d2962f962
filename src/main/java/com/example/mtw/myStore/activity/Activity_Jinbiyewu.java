/*
 * Runs a shop's gold-coin business screen: buying coins with a chosen payment method, gifting
 * coins to a member or a sub-store, showing a QR code for collecting coins, and exchanging coins
 * for RMB. Each action button opens a CustomDialog whose views are stored in fields, and the
 * single onClick later reads those fields, so a dialog's controls are only usable after the click
 * that built it (recharge dialog before amount buttons, payment dialog before confirming). Every
 * server call posts a JSON body carrying the account token to the shared Volley queue, and a
 * separate listener object receives this activity to handle the reply. The values those steps
 * share are the cached balance JinbiYuE, the gift target type and IDs, paymentMethod, and the
 * trade number key.
 */
package com.example.mtw.myStore.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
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
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.StoreContactAdapter;
import com.example.mtw.adapter.StorePhoneAdapter;
import com.example.mtw.bean.PagedListResponse;
import com.example.mtw.bean.StoreItemBean;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ClickUtils;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.WxConstants;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.adapter.HistoryGridAdapter;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ChongzhiBean;
import com.example.mtw.myStore.bean.GiftRecordItem;
import com.example.mtw.myStore.bean.MemberBean;
import com.example.mtw.myStore.bean.VipListBean;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements OnClickListener so that the page buttons and the buttons inside every dialog it
 * builds report to one onClick, which switches on the view ID.
 */
public class Activity_Jinbiyewu extends AppCompatActivity implements View.OnClickListener {
    //店铺及会员账号等信息
    private UserAccount myAccount;

    /**
     * Holds whichever top-level dialog was opened last (recharge, gift target, collect or
     * exchange); opening another overwrites the reference, so the close and OK cases dismiss only
     * the most recent one.
     */
    CustomDialog customDialog = null;
    /**
     * Payment-method dialog, rebuilt each time the recharge amount is confirmed.
     */
    CustomDialog goumaijinbi_xuanzhefangshi_Dialog = null;
    CustomDialog querenZengSongDialog = null;
    /**
     * Dismissed and cleared together with customDialog and zengsongjinbi_Dialog when the
     * gift-success OK button is clicked.
     */
    CustomDialog zengSongChengGongCustomDialog = null;
    /**
     * Gift dialog, rebuilt on every member or store choice and given the shared dismiss listener
     * before it is shown.
     */
    CustomDialog zengsongjinbi_Dialog = null;

    //有两种情况：1.赠送给会员 2.赠送给店铺
    String strDuixiang = "店铺";

    /**
     * Read only by getOrderInfo and by the check in alipaySettlement, which stops Alipay payment
     * with a warning when this or SELLER is empty.
     */
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    public static final String SELLER = "seller@shop.example";
    public static final String RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDI6d306Q8fIfCOaTXyiUeJHkrIvYISRcc73s3vF1ZT7XN8RNPwJxo8pWaJMmvyTn9N4HQ632qJBVHf8sxHi/fEsraprwCtzvzQETrNRwVxLO5jVmRGi60j8Ue1efIlzPXV9je9mkjzOmdssymZkh2QhUrCmZYI/FCEa3/cNMW0QIDAQAB";

    //充值界面的金额选项按钮
    private RadioButton btn_0;
    private RadioButton btn_1;
    private RadioButton btn_2;
    private RadioButton btn_3;
    private RadioButton btn_4;
    private RadioButton btn_5;

    //支付方式选择
    private RadioGroup rg_chongzhi_zhifufangshi;

    /**
     * Recharge options; index 0 to 4 label and price the five preset buttons, so the recharge
     * dialog opens only when at least five entries exist. Requested in onCreate through
     * GetRechargeMoney.
     */
    List<ChongzhiBean> chongzhi_data = new ArrayList<ChongzhiBean>();

    //会员的数据
    List<Map<String, Object>> huiyuan_list = new ArrayList<Map<String, Object>>();
    List<Map<String, Object>> dianpu_list = new ArrayList<Map<String, Object>>();

    //选择的支付方式，-1表示未选择
    int paymentMethod = -1;

    //支付宝的out_trade_no，余额支付时作为payNum提交
    String key = "";

    //充值金额输入框
    private EditText etGouMaiJinE;
    private EditText etShouQuJinE;

    /**
     * Amount field of the collect-coins dialog, read when btn_shouqujinbi is clicked.
     */
    private EditText etShouQuJinBi;

    //点击下拉菜单弹出的popupwindow
    PopupWindow mPopup;

    //在自定义对话框中需要操作的控件
    TextView tv_jinbiYue;
    TextView tv_chongzhi_hint;
    /**
     * Holds the amount copied from etGouMaiJinE when the amount is confirmed; Chongzhi,
     * alipaySettlement and yuePay all read the money from here, not from the input field.
     */
    TextView tv_zhifujine;

    //转送界面中需要操作的控件
    AutoCompleteTextView et_zengsongduixiang;
    /**
     * Gift amount read by the btn_querenzengsong_queren case, which rejects an empty value or
     * exactly "0".
     */
    EditText et_zengsongshuliang;
    EditText et_KeDuihuanRMB;
    /**
     * Coin count typed in the exchange dialog; duihuan parses it and checks it against JinbiYuE.
     */
    EditText et_DuihuanjinbiShuliang;
    private EditText et_name;

    //Popup下拉菜单中的ListView，可以放 会员 与 下线店铺
    private ListView lv_phone;
    /**
     * Adapter over storeXiaXian_list, created when the store gift target is chosen.
     */
    StoreContactAdapter store_xp_adapter;
    /**
     * Adapter over memberliebiao, created when the member gift target is chosen.
     */
    StorePhoneAdapter store_member_adapter;

    String duihuan_shuliang;
    String zengsongShuliang;
    /**
     * Sent as "store1" when gifting to a store (type 2).
     */
    String storeId;
    /**
     * Sent as "userid" when gifting to a member (type 1).
     */
    String userId;
    /**
     * Cleared at the start of every search in getTest.
     */
    String name = "";
    String tel;
    //最后转送的时候是选择给店铺还是给会员
    private int type;

    PagedListResponse storeXiaXian_bean;

    /**
     * Backing list of the store popup list; the same list object is handed to each new
     * StoreContactAdapter.
     */
    List<StoreItemBean> storeXiaXian_list = new ArrayList<StoreItemBean>();

    //会员数据的存储
    List<MemberBean> memberliebiao = new ArrayList<MemberBean>();

    boolean isNeedLoad = true;

    boolean isCanLoading = false;

    /**
     * Set to true by getMemberData whenever it requests the first member page.
     */
    boolean isCanLoadMore = false;

    boolean isLoading = false;

    int pageIndexStore = 1;
    /**
     * Page sent by getMemberData; the store request sends no page number, so pageIndexStore is not
     * part of it.
     */
    int pageIndexVip = 1;

    //交易记录需要的数据
    List<GiftRecordItem> history_list = new ArrayList<GiftRecordItem>();
    /**
     * Grid of past gift records, re-bound to a new HistoryGridAdapter each time a gift dialog is
     * built.
     */
    private GridView zengsongjinbi_lilu_GridView;
    HistoryGridAdapter historyAdapter;

    /**
     * One listener instance shared by the member and store gift dialogs.
     */
    private DialogInterface.OnDismissListener onDismissListener = new GiftDialogDismissListener(this);
    VipListBean vip_list_bean;
    /**
     * Set to this in onCreate; used as the owner context for most dialogs and adapters.
     */
    Context context;

    //金币余额
    int JinbiYuE = 0;

    WeChatResponse bean = new WeChatResponse();

    /**
     * Attaches a scroll listener to the current lv_phone; it must run after lv_phone is recreated,
     * because each gift dialog builds a fresh ListView with no listener on it.
     */
    private void getlistViewMore(final int listType) {
        lv_phone.setOnScrollListener(new ListLoadMoreScrollListener(this,listType));
    }

    /**
     * Shows a short message through ToastUtil.
     */
    final void Toast(String s) {
        ToastUtil.showToast(s);
    }

    /**
     * 获取会员数据
     */
    final void getMemberData() {
        // Only the first page turns loading-more back on; later pages leave the flag as the
        // listeners set it.
        if (pageIndexVip == 1)
            isCanLoadMore = true;

        // pageIndex is sent as a string while pageSize is an integer; JSONObject keeps each
        // value's type in the body.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("pageIndex", pageIndexVip + "");
        map.put("pageSize", 15);
        map.put("tabIndex", "1");
        JSONObject jsonObject = new JSONObject(map);

        // Unlike the other requests, the error listener here gets the base context rather than the
        // activity.
        MyApplication.getmQueue().add(
                new JsonObjectRequest(Request.Method.POST, ApiUrls.VIPCenter, jsonObject,
                        new VipListResponseListener(this),
                        new NetworkErrorListener(getBaseContext())));
    }

    /**
     * 拉取下线店铺数据
     */
    final void getStoreXiaxian() {
          // An empty search string with tokenType 2 asks the sub-store endpoint for the shop's
          // stores without filtering.
          Map<String,Object> map=new HashMap<>();
          map.put("token", UserAccount.getInstance().getToken());
          map.put("tokenType",2);
          map.put("search","");
          JSONObject jsonObject=new JSONObject(map);
          MyApplication.getmQueue().add(new
                  JsonObjectRequest(Request.Method.POST,
                          ApiUrls.getSearchSubStore, jsonObject,
                          new StoreXiaXianResponseListener(this),
                          new NetworkErrorListener(getBaseContext())));
          }

    /**
     * 按输入内容搜索会员或下线店铺,由listType控制：1.会员 2.店铺
     */
    final void getTest(final String s, final AutoCompleteTextView textView, int listType) {
        // The selected name is cleared before each search so only a pick made from the new results
        // fills it again.
        name = "";
        // listType 1 searches members with the text passed in as s, always on page 1 of size 15;
        // listType 2 searches sub-stores with the field's current text instead of s; any other
        // value sends nothing.
        if (listType == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", UserAccount.getInstance().getToken());
            map.put("pageIndex", "1");
            map.put("pageSize", 15);
            map.put("tabIndex", "1");
            map.put("search", s);
            JSONObject jsonObject = new JSONObject(map);
            MyApplication.getmQueue().add(
                    new JsonObjectRequest(Request.Method.POST, ApiUrls.VIPCenter, jsonObject,
                            new MemberSearchListener(this, textView),
                            new NetworkErrorListener(this)));
        } else if (listType == 2) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", UserAccount.getInstance().getToken());
            map.put("tokenType", 2);
            map.put("search", textView.getText().toString());
            JSONObject jsonObject = new JSONObject(map);
            MyApplication.getmQueue().add(
                    new JsonObjectRequest(Request.Method.POST, ApiUrls.getSearchSubStore, jsonObject,
                            new StoreSearchResponseListener(this, textView),
                            new NetworkErrorListener(this)));
        }

    }

    /**
     * 获取赠送记录：1.会员 2.店铺
     */
    private void getHistory(int recordType) {
        // Member records (1) go to the member gift-record endpoint with a type field and
        // HistoryRefreshListener; store records (2) go to a different endpoint with only the token
        // and HistoryLoadListener. Other values send nothing.
        if (recordType == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserAccount.getInstance().getToken());
            map.put("type", "" + recordType);
            JSONObject jsonObject = new JSONObject(map);
            MyApplication.getmQueue().add(
                    new JsonObjectRequest(Request.Method.POST, ApiUrls.ShopMemberGiftRecordList, jsonObject,
                            new HistoryRefreshListener(this),
                            new NetworkErrorListener(this)));
        } else if (recordType == 2) {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserAccount.getInstance().getToken());
            JSONObject jsonObject = new JSONObject(map);
            MyApplication.getmQueue().add(
                    new JsonObjectRequest(Request.Method.POST, ApiUrls.ShopStoreGiftRecordTo10, jsonObject,
                            new HistoryLoadListener(this),
                            new NetworkErrorListener(this)));
        }
    }

    /**
     * 转送赠送账户金币
     */
    private void zengsong() {
        // type is set to 1 by the member choice and 2 by the store choice in onClick; both
        // branches send zengsongShuliang as number, differing only in the ID field, endpoint and
        // response listener.
        if (type == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserAccount.getInstance().getToken());
            map.put("userid", userId);
            map.put("number", zengsongShuliang);
            JSONObject jsonObject = new JSONObject(map);
            MyApplication.getmQueue().add(new
                    JsonObjectRequest(Request.Method.POST,
                            ApiUrls.GiveJinBi, jsonObject,
                            new GiftSubmitListener(this),
                            new NetworkErrorListener(this)));
        } else if (type == 2) {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserAccount.getInstance().getToken());
            map.put("store1", storeId);
            map.put("number", zengsongShuliang);
            JSONObject jsonObject = new JSONObject(map);

            MyApplication.getmQueue().add(
                    new JsonObjectRequest(Request.Method.POST, ApiUrls.GiveStoreJinBi, jsonObject,
                            new GiftSuccessListener(this),
                            new NetworkErrorListener(this)));
        }
    }

    //金币兑换人民币
    private void duihuan() {
        // Validation order: empty input, then below 10, then above the cached balance. For example
        // with JinbiYuE 50, "9" is rejected as too few, "60" as insufficient, and "30" is posted.
        // While the balance is still 0, every amount of 10 or more is reported as insufficient.
        duihuan_shuliang = et_DuihuanjinbiShuliang.getText().toString();
        if ("".equals(duihuan_shuliang)) {
            Toast("请输入兑换数量");
        } else {
            int jinbi = Integer.parseInt(duihuan_shuliang);
            if (jinbi < 10) {
                Toast("兑换金币数量不能小于10");
            } else if (JinbiYuE < jinbi) {
                Toast("金币余额不足");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("token", UserAccount.getInstance().getToken());
                map.put("number", duihuan_shuliang);
                JSONObject jsonObject = new JSONObject(map);
                MyApplication.getmQueue().add(new
                        JsonObjectRequest(Request.Method.POST,
                                ApiUrls.JinBiExchangeRMB, jsonObject,
                                new ExchangeResponseListener(this),
                                new NetworkErrorListener(this)));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils reports as too fast are dropped entirely, including close and
        // back.
        if (!ClickUtils.isFastClick()) {
            // Any clicked RadioButton is made the only checked one among btn_0 to btn_5 before the
            // switch runs, because these buttons are kept exclusive by hand here.
            if (v instanceof RadioButton) {
                setRadioBtnsBackground((RadioButton) v);
            }

            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.iv_jinbichongzhi:
                    // Needs five options because the labels read indexes 0 to 4; with fewer, the
                    // click does nothing.
                    if (chongzhi_data != null && chongzhi_data.size() >= 5) {
                        customDialog = new CustomDialog(context,
                                R.layout.store_jinbichongzhi_dialog);
                        customDialog.setCanceledOnTouchOutside(false);
                        customDialog.findViewById(R.id.iv_close)
                                .setOnClickListener(this);
                        btn_0 = (RadioButton) customDialog
                                .findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_0);
                        btn_0.setText(chongzhi_data.get(0).getValue() + "");
                        btn_1 = (RadioButton) customDialog
                                .findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_1);
                        btn_1.setText(chongzhi_data.get(1).getValue() + "");
                        btn_2 = (RadioButton) customDialog
                                .findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_2);
                        btn_2.setText(chongzhi_data.get(2).getValue() + "");
                        btn_3 = (RadioButton) customDialog
                                .findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_3);
                        btn_3.setText(chongzhi_data.get(3).getValue() + "");
                        btn_4 = (RadioButton) customDialog
                                .findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_4);
                        btn_4.setText(chongzhi_data.get(4).getValue() + "");
                        // The sixth button gets no label from the data; it switches the amount
                        // field to free input.
                        btn_5 = (RadioButton) customDialog
                                .findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_5);

                        etGouMaiJinE = (EditText) customDialog
                                .findViewById(R.id.et_goumaijine);
                        tv_chongzhi_hint = (TextView) customDialog
                                .findViewById(R.id.tv_chongzhi_hint);
                        // The amount field stays read-only until the custom-amount button is
                        // chosen.
                        etGouMaiJinE.setEnabled(false);
                        customDialog.show();
                    }
                    break;
                case R.id.iv_zengsongjinbi:
                    customDialog = new CustomDialog(context, R.layout.store_zengsongjinbi_xuanzeduixiang_dialog);
                    ((TextView) customDialog.findViewById(R.id.jinbi_yue)).setText(JinbiYuE + "");
                    getShengyuJinbi((TextView) customDialog.findViewById(R.id.jinbi_yue));
                    customDialog.findViewById(R.id.tv_zengsong_dianpu).setOnClickListener(this);
                    customDialog.findViewById(R.id.tv_zengsong_huiyuan).setOnClickListener(this);
                    customDialog.show();
                    break;
                case R.id.btn_zengsongchenggong_ok:
                    // Closes the target dialog, the gift dialog and the success dialog, in that
                    // order, and drops their references.
                    customDialog.dismiss();
                    customDialog = null;
                    zengsongjinbi_Dialog.dismiss();
                    zengsongjinbi_Dialog = null;
                    zengSongChengGongCustomDialog.dismiss();
                    zengSongChengGongCustomDialog = null;
                    break;
                case R.id.tv_zengsong_huiyuan:
                    //设置标记,会员是1,店铺是2,这个参数在提交的时候用来判断给谁转账
                    type = 1;
                    // Shown as the target label in the gift dialog.
                    strDuixiang = "会员";
                    zengsongjinbi_Dialog = new CustomDialog(this, R.layout.store_zengsongjinbi_dialog);
                    ((TextView) zengsongjinbi_Dialog.findViewById(R.id.tv_zengsongduixiang_1)).setText("线下成交后赠送会员金币");
                    ((TextView) zengsongjinbi_Dialog.findViewById(R.id.tv_zengsongduixiang_2)).setText(strDuixiang);
                    zengsongjinbi_Dialog.findViewById(R.id.iv_arrow).setOnClickListener(this);
                    // A new ListView per dialog, so the popup always shows the list built for the
                    // current target.
                    lv_phone = new ListView(getBaseContext());
                    store_member_adapter = new StorePhoneAdapter(getBaseContext(), memberliebiao);
                    lv_phone.setAdapter(store_member_adapter);
                    getlistViewMore(type);
                    // Requests members at the current pageIndexVip, which is not reset here.
                    getMemberData();
                    lv_phone.setOnItemClickListener(new
                            MemberListItemClickListener(this));
                    // Old records are cleared before the new adapter is bound so the grid starts
                    // empty until getHistory's reply fills it.
                    history_list.clear();
                    zengsongjinbi_lilu_GridView = (GridView) zengsongjinbi_Dialog.findViewById(R.id.zengsongjinbi_lilu_GridView);
                    historyAdapter = new HistoryGridAdapter(context, history_list);
                    zengsongjinbi_lilu_GridView.setAdapter(historyAdapter);
                    getHistory(1);

                    et_zengsongduixiang = (AutoCompleteTextView) zengsongjinbi_Dialog.findViewById(R.id.et_zengsongduixiang);

                    // Member records use HistoryItemClickListener; the store branch uses
                    // HistoryItemClickListener2.
                    zengsongjinbi_lilu_GridView.setOnItemClickListener(new HistoryItemClickListener(this));

                    // Typing in the target field triggers member searches through
                    // SearchMemberWatcher.
                    et_zengsongduixiang.addTextChangedListener(new SearchMemberWatcher(this));

                    et_zengsongduixiang.setHint("搜索会员手机号");
                    //点确定后根据type判断请求哪个接口
                    zengsongjinbi_Dialog.findViewById(R.id.btn_querenzengsong).setOnClickListener(new GiftButtonClickListener(this));
                    // Set before show so the shared listener runs whichever way the dialog is
                    // closed.
                    zengsongjinbi_Dialog.setOnDismissListener(onDismissListener);
                    zengsongjinbi_Dialog.show();
                    break;
                case R.id.tv_zengsong_dianpu:
                    // Store target: sets type 2 so zengsong sends storeId to the store endpoint.
                    type = 2;
                    strDuixiang = "店铺";
                    zengsongjinbi_Dialog = new CustomDialog(this, R.layout.store_zengsongjinbi_dialog);

                    ((TextView) zengsongjinbi_Dialog.findViewById(R.id.tv_zengsongduixiang_1)).setText("请输入接收金币店铺手机");
                    ((TextView) zengsongjinbi_Dialog.findViewById(R.id.tv_zengsongduixiang_2)).setText(strDuixiang);
                    zengsongjinbi_Dialog.findViewById(R.id.iv_arrow).setOnClickListener(this);

                    lv_phone = new ListView(getBaseContext());
                    store_xp_adapter = new StoreContactAdapter(getBaseContext(), storeXiaXian_list);
                    //填充数据
                    getStoreXiaxian();
                    lv_phone.setAdapter(store_xp_adapter);

                    getlistViewMore(type);

                    // Store rows use their own click listener, separate from the member one.
                    lv_phone.setOnItemClickListener(new StorePopupItemClickListener(this));
//存储转赠历史记录的数据，好接收返回的记录
                    history_list.clear();
                    zengsongjinbi_lilu_GridView = (GridView) zengsongjinbi_Dialog.findViewById(R.id.zengsongjinbi_lilu_GridView);
                    historyAdapter = new HistoryGridAdapter(context, history_list);
                    zengsongjinbi_lilu_GridView.setAdapter(historyAdapter);
                    getHistory(2);
//进行搜索需要的控件及初始化
                    et_zengsongduixiang = (AutoCompleteTextView) zengsongjinbi_Dialog.findViewById(R.id.et_zengsongduixiang);

                    zengsongjinbi_lilu_GridView.setOnItemClickListener(new HistoryItemClickListener2(this));

                    // Typing in the target field triggers sub-store searches through
                    // SearchSubStoreWatcher.
                    et_zengsongduixiang.addTextChangedListener(new SearchSubStoreWatcher(this));
                    et_zengsongduixiang.getText().toString();
                    //点确定后根据type判断请求哪个接口
                    zengsongjinbi_Dialog.findViewById(R.id.btn_querenzengsong).setOnClickListener(new TransferClickListener(this));

                    zengsongjinbi_Dialog.setOnDismissListener(onDismissListener);
                    zengsongjinbi_Dialog.show();
                    break;
                //收取金币按钮
                case R.id.iv_shouqujinbi:
                    customDialog = new CustomDialog(context, R.layout.store_shouqujinbi_dialog);
                    // Bound here so the btn_shouqujinbi case can read it.
                    etShouQuJinBi = (EditText) customDialog.findViewById(R.id.et_shouqujinbi);
                    customDialog.findViewById(R.id.btn_shouqujinbi).setOnClickListener(this);
                    customDialog.show();
                    break;
                // 金币换钱：第一次打开兑换对话框，和"继续兑换"一样绑定控件
                case R.id.iv_jinbihuanqian:
                    customDialog = new CustomDialog(context, R.layout.store_jinbihuanqian_dialog);
                    // Both exchange fields are bound when the dialog opens; the count field gets a
                    // watcher chained to an ExchangeResponseListener for this activity.
                    et_KeDuihuanRMB = (EditText) customDialog.findViewById(R.id.et_keduihuanRMB);
                    et_DuihuanjinbiShuliang = (EditText) customDialog.findViewById(R.id.et_duihuanjinbi_shuliang);
                    et_DuihuanjinbiShuliang.addTextChangedListener(new ExchangeAmountTextWatcher(new ExchangeDialogPositiveListener(new ExchangeResponseListener(this), null)));
                    customDialog.findViewById(R.id.btn_duihuanrenminbi).setOnClickListener(this);
                    tv_jinbiYue = (TextView) customDialog.findViewById(R.id.tv_jinbiyue);
                    // Shows the cached balance, the same value duihuan checks against.
                    tv_jinbiYue.setText(JinbiYuE + "");
                    customDialog.show();
                    break;
                case R.id.iv_jinbixiangqiang:
                    // Opens the coin detail screen; onResume refreshes the balance when the user
                    // comes back.
                    startActivity(new Intent(context, Activity_JinBiDetail.class));
                    break;

// 1 充值获取相应的值
                case R.id.jinbiyewu_goumaijinbi_radiobtn_0:
                    // Preset amount: hides the hint, fills the option's price and keeps the field
                    // read-only, so the price of option 0 becomes the amount confirmed by
                    // btn_chongzhi.
                    tv_chongzhi_hint.setVisibility(View.INVISIBLE);
                    etGouMaiJinE.setText(chongzhi_data.get(0).getMoney() + "");
                    etGouMaiJinE.setEnabled(false);
                    break;
                case R.id.jinbiyewu_goumaijinbi_radiobtn_1:
                    tv_chongzhi_hint.setVisibility(View.INVISIBLE);
                    etGouMaiJinE.setText(chongzhi_data.get(1).getMoney() + "");
                    etGouMaiJinE.setEnabled(false);
                    break;
                case R.id.jinbiyewu_goumaijinbi_radiobtn_2:
                    tv_chongzhi_hint.setVisibility(View.INVISIBLE);
                    etGouMaiJinE.setText(chongzhi_data.get(2).getMoney() + "");
                    etGouMaiJinE.setEnabled(false);
                    break;
                case R.id.jinbiyewu_goumaijinbi_radiobtn_3:
                    tv_chongzhi_hint.setVisibility(View.INVISIBLE);
                    etGouMaiJinE.setText(chongzhi_data.get(3).getMoney() + "");
                    etGouMaiJinE.setEnabled(false);
                    break;
                case R.id.jinbiyewu_goumaijinbi_radiobtn_4:
                    tv_chongzhi_hint.setVisibility(View.INVISIBLE);
                    etGouMaiJinE.setText(chongzhi_data.get(4).getMoney() + "");
                    etGouMaiJinE.setEnabled(false);
                    break;
                case R.id.jinbiyewu_goumaijinbi_radiobtn_5:
                    // Custom amount: empties and unlocks the field so the user types the price; an
                    // empty field is rejected later by btn_chongzhi.
                    etGouMaiJinE.setText("");
                    etGouMaiJinE.setHint("请输入金额");
                    etGouMaiJinE.setEnabled(true);
//监听输入的充值金额
                    etGouMaiJinE.addTextChangedListener(new ChargeAmountWatcher(this));
                    break;

// 2 确认充值金额后，选择支付方式
                case R.id.btn_chongzhi:
                    // Reset before each new payment dialog so a method chosen for an earlier
                    // payment is not reused; Chongzhi refuses to continue until
                    // PayMethodCheckListener sets a new one.
                    paymentMethod = -1;
                    String jine = etGouMaiJinE.getText().toString();
                    if (jine.equals("")) {
                        Toast("请选择充值数量");
                    } else {
                        goumaijinbi_xuanzhefangshi_Dialog = new CustomDialog(
                                context, R.layout.store_jinbichongzhi_zhifu_dialog);
                        goumaijinbi_xuanzhefangshi_Dialog.findViewById(
                                R.id.btn_querenchongzhi).setOnClickListener(this);
                        tv_zhifujine = (TextView) goumaijinbi_xuanzhefangshi_Dialog
                                .findViewById(R.id.tv_zhifujine);
                        // The confirmed amount is copied here and becomes the money used by every
                        // later payment step.
                        tv_zhifujine.setText(etGouMaiJinE.getText().toString());
                        rg_chongzhi_zhifufangshi = (RadioGroup) goumaijinbi_xuanzhefangshi_Dialog
                                .findViewById(R.id.rg_zhifufangshi);
                        rg_chongzhi_zhifufangshi.setOnCheckedChangeListener(new PayMethodCheckListener(this));
                        goumaijinbi_xuanzhefangshi_Dialog
                                .setCanceledOnTouchOutside(true);
                        goumaijinbi_xuanzhefangshi_Dialog.show();
                    }

                    break;

// 3 确定支付，按选择的支付方式创建支付记录
                case R.id.btn_querenchongzhi:
                    // Creates the payment record for the chosen method; the reply decides the next
                    // step.
                    Chongzhi();
                    break;

                case R.id.btn_querenzengsong_queren:
                    //提交前检查是否输入了赠送数量
                    String shuliang = et_zengsongshuliang.getText().toString().trim();
                    // Only empty input and the exact text "0" are rejected here.
                    if (shuliang.equals("") || shuliang.equals("0")) {
                        Toast("请输入赠送金币数量");
                    } else {
                        zengsongShuliang = et_zengsongshuliang.getText().toString();
                        zengsong();
                    }
                    break;
                case R.id.iv_arrow:
                    // Shows the current lv_phone under the target field.
                    showPopup();
                    break;
                case R.id.btn_shouqujinbi:
                    String jinbi = etShouQuJinBi.getText().toString().trim();
                    if (jinbi.equals("") || jinbi.equals("0")) {
                        Toast("请输入收取金币数量");
                    } else {
                        // The input dialog is closed before the QR dialog is built, so
                        // customDialog is null while the QR code is showing.
                        customDialog.dismiss();
                        customDialog = null;
                        // 显示收取金币的二维码
                        CustomDialog qrCodeDialog = new CustomDialog(context, R.layout.store_shouqujinbi_qr_code_dialog);
                        ((TextView) qrCodeDialog.findViewById(R.id.tv_jine_hint)).setText("收取：" + jinbi + "金币");
                        ImageView ivqrCode = ((ImageView) qrCodeDialog.findViewById(R.id.iv_qr_code));
                        // The QR payload joins a prefix, the shop ID, the entered amount and a
                        // fixed last field with commas; for shop 12 and amount 50 it reads
                        // "getglod:12,50,777".
                        ivqrCode.setImageBitmap(ImageLoadUtils.createQRImage("getglod:" + myAccount.getShopid() + "," + jinbi + "," + "777", null));
                        qrCodeDialog.show();
                    }
                    break;
                case R.id.btn_duihuanrenminbi:
                    duihuan();
                    break;
                case R.id.iv_close:
                    // Closes only the dialog held in customDialog.
                    customDialog.dismiss();
                    customDialog = null;
                    break;
            }
        }
    }

    /**
     * 查询金币余额
     */
    final void getShengyuJinbi(final TextView tv_jinbiYue) {
        // Writes the reply into the TextView passed in, so the caller decides where the balance
        // appears.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        JSONObject jsonObject = new JSONObject(map);
        MyApplication.getmQueue().add(
                new JsonObjectRequest(Request.Method.POST, ApiUrls.GetShopJinBiBalance, jsonObject
                        , new BalanceViewResponseListener(this, tv_jinbiYue), new NetworkErrorListener(this)));
    }

    /**
     * 查询金币余额
     */
    final void getShopJinBiBalance() {
        // Same endpoint as getShengyuJinbi, but the reply goes to JinbiBalanceResponseListener2
        // with no view attached.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        JSONObject jsonObject = new JSONObject(map);
        MyApplication.getmQueue().add(
                new JsonObjectRequest(Request.Method.POST, ApiUrls.GetShopJinBiBalance, jsonObject
                        , new JinbiBalanceResponseListener2(this), new NetworkErrorListener(this)));
    }


    /**
     * Returns the sign-type field in the same quoted key="value" form as getOrderInfo.
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Builds the order string as quoted key="value" pairs joined by &. out_trade_no is taken from
     * key, which starts empty, so the trade number must be in key before this runs. For example
     * subject "A", body "B", price "10" ends its price part with &total_fee="10".
     */
    public String getOrderInfo(String subject, String body, String price) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + key + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面地址
        orderInfo += "&notify_url=" + "\"" + ServerUrls.Alipay_Notify + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间：30分钟
        orderInfo += "&it_b_pay=\"30m\"";
        // Last fixed field; the string is returned unsigned and sent to the server for signing.
        orderInfo += "&return_url=\"m.alipay.com\"";
        return orderInfo;
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Wires the back button to onClick and sets the page title.
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("金币业务");
    }

    /**
     * Handler for payment results, bound to this activity.
     */
    Handler mHandler = new PayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏ActionBar
        ActionBar bar = getSupportActionBar();
        // The screen draws its own title bar from the layout, so the support bar is hidden.
        bar.hide();
        //初始化账户
        myAccount = UserAccount.getInstance();
        setContentView(R.layout.jinbiyewu_layout);
        initView();
        // Must be set before any dialog opens, since the dialogs and adapters are built with it.
        context = this;
        // Loads the recharge options early, as the recharge button does nothing until five options
        // exist.
        GetRechargeMoney();
        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
        // Uses api, so it has to follow the createWXAPI call.
        regist();
    }

    private String ordernumber = "";

    /**
     * 根据选择的数量进行充值
     */
    private void Chongzhi() {
        // Builds the payment record with fixed business type "2", receiver "0", unpaid 0 and an
        // empty order number; payWay is the chosen method and money comes from tv_zhifujine. The
        // method is also given to PayNumResponseListener so the reply is handled with the method
        // that was sent.
        if (paymentMethod == -1) {
            Toast("请选择支付方式");
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("tokenType", 2);
            param.put("token", myAccount.getToken());
            param.put("businessType","2");
            param.put("receiveMemberId","0");
            param.put("payWay",paymentMethod);
            param.put("money",tv_zhifujine.getText().toString());
            param.put("unpaidMoney", 0);
            param.put("orderNum","");
            JSONObject jsonObject = new JSONObject(param);
            MyApplication.getmQueue().add(
                    new JsonObjectRequest(Request.Method.POST, ApiUrls.PayHistoryCreate_Url, jsonObject,
                            new PayNumResponseListener(this, paymentMethod),
                            new NetworkErrorListener(this)));
        }
    }

    /**
     * Sends an empty JSON body; the endpoint needs no token.
     */
    private void GetRechargeMoney() {
        Map<String, String> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject(map);
        MyApplication.getmQueue().add(
                new JsonObjectRequest(Request.Method.POST, ApiUrls.GetRechargeMoney, jsonObject
                        , new ChargeListListener(this), new NetworkErrorListener(this)));

    }

    //微信API
    IWXAPI api;

    /**
     * Registers the app with the WeChat API object made in onCreate.
     */
    private void regist() {
        // 将该app注册到微信
        api.registerApp(WxConstants.APP_ID);
    }

    //	get prepay_id 请求prepay_id,后台生成调用微信接口
    private void firstRequest() {
        // ChargeRequest gets this activity to build its body; the reply goes to
        // WxPayResponseListener2.
        ChargeRequest request = new ChargeRequest(this, Request.Method.POST, ServerUrls.WxPrepay, new WxPayResponseListener2(this), new NetworkErrorListener(this));
        //Add the request to the RequestQueue
        MyApplication.getmQueue().add(request);
    }

    /**
     * 微信支付
     */
    final void weChatSettlement() {
        // WeChat payment starts by asking the server for a prepay ID.
        firstRequest();
    }

    /**
     * 支付宝，充值
     */
    final void alipaySettlement() {
        // 判断能否执行支付宝支付逻辑
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
            // Stops Alipay payment when either constant is empty; the dialog's button finishes the
            // activity through FinishActivityOnClickListener.
            new AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("需要配置PARTNER | SELLER")
                    .setPositiveButton("确定",
                            new FinishActivityOnClickListener(this)).show();
            return;
        }
        // 订单信息交由服务端签名
        String orderInfo = getOrderInfo("示例商城产品购买", "金币充值", tv_zhifujine.getText().toString());
        Map<String, String> map = new HashMap<>();
        map.put("pendingSignStr", orderInfo);
        JSONObject jsonObject = new JSONObject(map);
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.getAlipaySign,
                jsonObject, new SignedOrderResponseListener(this, orderInfo), new NetworkErrorListener(this)));
    }

    //余额支付
    public void yuePay() {
        // Pays from the account balance using key as payNum, so it needs the trade number from the
        // payment-record reply.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("payMoney", tv_zhifujine.getText().toString());
        map.put("payNum", key);
        JSONObject jsonObject = new JSONObject(map);
        MyApplication.getmQueue().add(
                new JsonObjectRequest(Request.Method.POST,
                        ApiUrls.BalancePayment, jsonObject, new ChargeResultListener(this),
                        new NetworkErrorListener(this)));
    }

    /**
     * Needs all six buttons bound, which happens only when the recharge dialog is opened; checks
     * only the button clicked.
     */
    private void setRadioBtnsBackground(RadioButton radioButton) {
        btn_0.setChecked(false);
        btn_1.setChecked(false);
        btn_2.setChecked(false);
        btn_3.setChecked(false);
        btn_4.setChecked(false);
        btn_5.setChecked(false);
        radioButton.setChecked(true);
    }

    private void showPopup() {
        // Width follows the target field, height is 400 pixels, and focusable is true so the popup
        // takes touches while it is open.
        mPopup = new PopupWindow(lv_phone, et_zengsongduixiang.getWidth(), 400, true);
        //白色背景
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // A touch outside the popup dismisses it.
        mPopup.setOutsideTouchable(true);
        mPopup.showAsDropDown(et_zengsongduixiang);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cached balance every time the screen comes back to the front, for example
        // after the detail screen or a payment.
        getShopJinBiBalance();
    }

}

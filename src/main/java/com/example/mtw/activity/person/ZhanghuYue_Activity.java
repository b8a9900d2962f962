/*
 * Runs the balance screen and the bank-card binding dialog. onCreate queues three independent
 * requests at once: the balance, the bank list and the bound account. Until those replies arrive,
 * the fields they feed keep their starting values ("0", an empty list and an empty UserBank), and
 * the dialog and the withdraw button read whatever the fields hold at that moment. showBindDialog
 * must run before bindBank, because bindBank reads the fields of the latest dialog. After a
 * submit, setPersonalBank replaces the bound account held here. A return from Withdraw_Activity
 * with result 1 reloads the balance.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.SimpleTextAdapter;
import com.example.mtw.bean.BankItem;
import com.example.mtw.bean.ListResponse;
import com.example.mtw.bean.UserBank;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.customview.dialog.HintDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's balance (GetYue) and the bank card bound for withdrawals: the bind dialog picks a
 * bank from the server's list (getAllBank), is prefilled with the card already bound
 * (getUserBank) and submits the card (getPersonalBank). Withdrawing opens Withdraw_Activity, 余额明细
 * YueDetail_Activity.
 */
public class ZhanghuYue_Activity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * Starts as "0", so tapping withdraw before this field is set passes "0" as the yue extra.
     */
    String yue = "0";
    TextView tv_zhanghu_yue;
    ListResponse bean = new ListResponse();
    List<BankItem> allBank_list = new ArrayList<BankItem>();
    /**
     * Starts as an empty object rather than null. The dialog prefill and the withdraw extras use
     * it only when getAccountType() returns 2.
     */
    UserBank UserBankbean = new UserBank();
    CustomDialog dialog;
    HintDialog singledialog;
    PopupWindow popupWindow;
    EditText et_kaihuyinhang;
    /** Free-text bank name, shown when "其它银行" is chosen. */
    EditText et_kaihuyinhangCus;
    private EditText et_yinhangkahao;
    private EditText et_kaihuzhihang;
    private EditText et_kaihuname;
    /**
     * bindBank posts this as text (for example 12 becomes "12"). It is 0 until something assigns
     * it.
     */
    int bankId;
    /**
     * Chooses the bank-name source in bindBank: the free-text field when true, the list-filled
     * field when false. showBindDialog resets it to false for each new dialog.
     */
    boolean isBankCus = false;
    /**
     * These hold the trimmed values bindBank last read from the dialog. Each submit overwrites
     * them, even one that then fails validation.
     */
    String name = "";
    String accountBank = "";
    String card = "";
    String bankName = "";
    /** The account type bound here: 2, a bank card. */
    String cashOutWay = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.zhanghu_yue_activity);
        ((TextView) findViewById(R.id.title)).setText("余额");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_bindBank).setOnClickListener(this);
        findViewById(R.id.btn_tixian).setOnClickListener(this);
        findViewById(R.id.tv_yue_mingxi).setOnClickListener(this);
        tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);
        // The three requests are independent, so their replies can arrive in any order.
        getYue();
        getBank();
        getUserBank();
    }

    /**
     * Asks for the balance; YueResponseListener shows it.
     */
    final void getYue() {
        // The request is posted to GetYue and gets this activity along with the two listeners.
        MyApplication.getmQueue().add(new TokenRequest(this, Request.Method.POST, ServerUrls.GetYue,
                new YueResponseListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Asks for the banks a card can belong to.
     */
    private void getBank() {
        // Both bank requests post the same token-only body from tokenJson.
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.getAllBank, tokenJson(),
                new BankListListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Asks for the account already bound.
     */
    final void getUserBank() {
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.getUserBank, tokenJson(),
                new UserBankListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Builds {"token": <saved token>} anew for each request, so a changed token is picked up on
     * the next call.
     */
    private JSONObject tokenJson() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtil.getToken(this));
        return new JSONObject(params);
    }

    /**
     * Opens the bind dialog, prefilled with the bound card or else the first bank of the list.
     */
    private void showBindDialog() {
        // Each call creates a new dialog and rebinds all five field references. Older dialogs are
        // no longer read by bindBank.
        dialog = new CustomDialog(this, R.layout.bind_bank_dialog);
        et_kaihuyinhang = (EditText) dialog.findViewById(R.id.et_kaihuyinhang);
        et_kaihuyinhangCus = (EditText) dialog.findViewById(R.id.et_kaihuyinhangCus);
        et_yinhangkahao = (EditText) dialog.findViewById(R.id.et_yinhangkahao);
        et_kaihuzhihang = (EditText) dialog.findViewById(R.id.et_kaihuzhihang);
        et_kaihuname = (EditText) dialog.findViewById(R.id.et_kaihuname);
        // Every new dialog starts on the list-bank field.
        isBankCus = false;
        // Prefill order: the first listed bank is shown, then a bound card's non-empty bank name
        // overwrites it. Example: list [A, B] with bound bank "C" shows C; with an empty bound
        // bank name it shows A; with an empty list it shows nothing.
        if (!allBank_list.isEmpty()) {
            et_kaihuyinhang.setText(allBank_list.get(0).getName());
        }
        // The card number, branch and holder name are copied only for an account of type 2.
        if (UserBankbean != null && UserBankbean.getAccountType() == 2) {
            if (!TextUtils.isEmpty(UserBankbean.getBankName())) {
                et_kaihuyinhang.setText(UserBankbean.getBankName());
            }
            et_yinhangkahao.setText(UserBankbean.getAccountNum());
            et_kaihuzhihang.setText(UserBankbean.getAccountBank());
            et_kaihuname.setText(UserBankbean.getAccountName());
        }
        dialog.findViewById(R.id.ll_more).setOnClickListener(this);
        dialog.findViewById(R.id.btn_bind).setOnClickListener(this);
        dialog.show();
    }

    /**
     * Checks the dialog's fields and submits the card; PersonalBankResultListener answers.
     */
    private void bindBank() {
        // The bank name is read from whichever field isBankCus selects at submit time.
        if (isBankCus) {
            bankName = et_kaihuyinhangCus.getText().toString().trim();
        } else {
            bankName = et_kaihuyinhang.getText().toString().trim();
        }
        accountBank = et_kaihuzhihang.getText().toString().trim();
        card = et_yinhangkahao.getText().toString().trim();
        name = et_kaihuname.getText().toString().trim();
        // The fields are checked in this order, and only the first empty one is reported: card
        // number, holder name, bank name, branch. For example, if both the card number and the
        // name are empty, only the card toast appears. Nothing is sent in either case.
        if ("".equals(card)) {
            ToastUtil.showToast("请输入银行卡号");
            return;
        } else if ("".equals(name)) {
            ToastUtil.showToast("请输入开户姓名");
            return;
        } else if ("".equals(bankName)) {
            ToastUtil.showToast("请选择银行名称");
            return;
        } else if ("".equals(accountBank)) {
            ToastUtil.showToast("请填写开户行");
            return;
        }
        // Every value travels as a string. accountType is cashOutWay, and bankId is the int field
        // converted to text.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtil.getToken(this));
        params.put("accountType", cashOutWay);
        params.put("bankId", bankId + "");
        params.put("accountBank", accountBank);
        params.put("accountNum", card);
        params.put("accountName", name);
        params.put("bankName", bankName);
        // bindBank itself does not dismiss the dialog. What follows the reply is up to
        // PersonalBankResultListener, which gets this activity.
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.getPersonalBank, new JSONObject(params),
                new PersonalBankResultListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Keeps the submitted account as the bound one on this screen.
     *
     * @param accountType 1 Alipay, 2 bank card
     */
    final void setPersonalBank(String accountName, String accountBank, String accountNum, String bankName, int accountType) {
        // Replaces the held object rather than editing it, so the next dialog opening or withdraw
        // tap uses these values. Nothing is sent to the server here.
        UserBankbean = new UserBank();
        UserBankbean.setAccountName(accountName);
        UserBankbean.setAccountBank(accountBank);
        UserBankbean.setAccountNum(accountNum);
        UserBankbean.setBankName(bankName);
        UserBankbean.setAccountType(accountType);
    }

    /**
     * Drops the bank list below the given row.
     */
    private void showYinhangPopupWindow(View v) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_list, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_pop_list);
        // The adapter shows allBank_list as it is when the popup opens. Taps on the list go to
        // BankItemClickListener2.
        listView.setAdapter(new SimpleTextAdapter(this, allBank_list));
        listView.setOnItemClickListener(new BankItemClickListener2(this));
        contentView.setBackgroundColor(Color.WHITE);
        // The popup is as wide as the anchor row. A height of -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT, so the height fits the list.
        popupWindow = new PopupWindow(contentView, v.getWidth(), -2);
        // Focus, outside-touch and a background drawable together let a tap outside the popup, or
        // the back key, close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_yue_mingxi:
                startActivity(new Intent(this, YueDetail_Activity.class));
                break;
            case R.id.btn_bindBank:
                showBindDialog();
                break;
            case R.id.ll_more:
                // The popup is anchored on the parent of ll_more, so it drops below the whole row
                // and takes that row's width.
                showYinhangPopupWindow((View) v.getParent());
                break;
            case R.id.btn_bind:
                bindBank();
                break;
            case R.id.btn_tixian:
                Intent intent = new Intent(this, Withdraw_Activity.class);
                intent.putExtra("yue", yue);
                // The card extras are added only for a bound bank card. Otherwise
                // Withdraw_Activity receives only yue.
                if (UserBankbean != null && UserBankbean.getAccountType() == 2) {
                    intent.putExtra("bankName", UserBankbean.getBankName());
                    intent.putExtra("accountNum", UserBankbean.getAccountNum());
                    intent.putExtra("accountBank", UserBankbean.getAccountBank());
                    intent.putExtra("accountName", UserBankbean.getAccountName());
                }
                // Request code 1 is not checked on return. onActivityResult looks only at the
                // result code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * After a withdrawal (result 1) the balance is loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result code of 1 reloads the balance whatever the request code. Any other result
        // leaves the shown balance as it is.
        if (resultCode == 1) {
            getYue();
        }
    }
}

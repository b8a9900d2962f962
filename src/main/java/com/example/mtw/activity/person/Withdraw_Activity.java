/*
 * Lets the member withdraw balance to a bank card: onCreate fills the balance and any bound card
 * from the intent extras and asks for the bank list, the bank row drops that list down, and the
 * withdraw button checks the form and posts it to ServerUrls.CashOut. Replies go to
 * WithdrawBankListListener for the bank list and to WithdrawResultListener for the withdrawal, and
 * BankItemClickListener handles a tap in the drop-down. All three receive this activity and so can
 * reach its package-visible fields such as allBank_list, bankId and isBankCus.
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
import com.example.mtw.activity.Activity_TiXianRecord;
import com.example.mtw.adapter.SimpleTextAdapter;
import com.example.mtw.bean.BankItem;
import com.example.mtw.bean.ListResponse;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Withdraws balance to a bank card (ServerUrls.CashOut). The balance ("yue") and the bound card
 * come from the caller's extras; the bank is picked from the server's list (getAllBank). The
 * header opens the member's withdrawal records.
 */
public class Withdraw_Activity extends AutoLayoutActivity implements View.OnClickListener {

    ListResponse bean = new ListResponse();
    /**
     * Banks offered in the drop-down. A new adapter is built on this list each time the popup
     * opens, so the popup shows whatever the list holds at that moment.
     */
    List<BankItem> allBank_list = new ArrayList<BankItem>();
    /**
     * Replaced on each call of showYinhangPopupWindow, so only the newest popup is kept here.
     */
    PopupWindow popupWindow;
    EditText et_kaihuyinhang;
    /** Free-text bank name, shown when "其它银行" is chosen. */
    EditText et_kaihuyinhangCus;
    private EditText et_tixianJine;
    private EditText et_yinhangkahao;
    private EditText et_kaihuzhihang;
    private EditText et_kaihuname;
    int bankId;
    /**
     * Starts false, so tixian reads the bank name from et_kaihuyinhang until this is set to true.
     */
    boolean isBankCus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.withdraw_activity);
        ((TextView) findViewById(R.id.title)).setText("提现");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);
        findViewById(R.id.btn_tixian).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_yue)).setText("￥" + getIntent().getStringExtra("yue"));
        et_tixianJine = (EditText) findViewById(R.id.et_tixianJine);
        et_kaihuyinhang = (EditText) findViewById(R.id.et_kaihuyinhang);
        et_kaihuyinhangCus = (EditText) findViewById(R.id.et_kaihuyinhangCus);
        et_yinhangkahao = (EditText) findViewById(R.id.et_yinhangkahao);
        et_kaihuzhihang = (EditText) findViewById(R.id.et_kaihuzhihang);
        et_kaihuname = (EditText) findViewById(R.id.et_kaihuname);
        Intent intent = getIntent();
        // Only "accountNum" is tested. The other three extras are read regardless, and
        // TextView.setText of a null value leaves that field empty.
        if (intent.hasExtra("accountNum")) {
            et_kaihuyinhang.setText(intent.getStringExtra("bankName"));
            et_yinhangkahao.setText(intent.getStringExtra("accountNum"));
            et_kaihuzhihang.setText(intent.getStringExtra("accountBank"));
            et_kaihuname.setText(intent.getStringExtra("accountName"));
        }
        // The bank list is requested on every create, so the drop-down holds no banks until that
        // reply has been handled.
        getBank();
    }

    /**
     * Asks for the banks a card can belong to.
     */
    private void getBank() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtil.getToken(this));
        // The token travels as a JSON body. WithdrawBankListListener handles the reply and
        // NetworkErrorListener handles failures.
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.getAllBank, new JSONObject(params),
                new WithdrawBankListListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Checks the form and asks to withdraw the amount to the card; WithdrawResultListener answers.
     */
    private void tixian() {
        String money = et_tixianJine.getText().toString().trim();
        // Chooses which field supplies the bank name: the free-text field when isBankCus is true,
        // otherwise the picked-bank field.
        String bankName = (isBankCus ? et_kaihuyinhangCus : et_kaihuyinhang).getText().toString().trim();
        String card = et_yinhangkahao.getText().toString().trim();
        String accountBank = et_kaihuzhihang.getText().toString().trim();
        String name = et_kaihuname.getText().toString().trim();
        // The checks run in this order and stop at the first empty value. For example, with both
        // amount and card empty, only the amount toast appears. Values are trimmed first, so input
        // made only of spaces counts as empty. Only emptiness is checked here, and the amount is
        // sent as typed.
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showToast("提现金额不能为空");
            return;
        } else if ("".equals(card)) {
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
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtil.getToken(this));
        // tokenType, cashOutWay and cashSource are fixed values sent with every withdrawal. The
        // rest of the body is the trimmed form text.
        params.put("tokenType", "1");
        params.put("cashOutWay", "2");
        params.put("cashOutAccount", card);
        params.put("cashOutMoney", money);
        params.put("cashAccountName", name);
        params.put("cashBankName", bankName);
        params.put("cashAccountBank", accountBank);
        params.put("cashSource", "1");
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.CashOut, new JSONObject(params),
                new WithdrawResultListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Drops the bank list below the given row.
     */
    private void showYinhangPopupWindow(View v) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_list, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_pop_list);
        listView.setAdapter(new SimpleTextAdapter(this, allBank_list));
        listView.setOnItemClickListener(new BankItemClickListener(this));
        contentView.setBackgroundColor(Color.WHITE);
        // The popup is exactly as wide as the anchor row, and its height is -2 (wrap content).
        popupWindow = new PopupWindow(contentView, v.getWidth(), -2);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A focusable, outside-touchable popup with a background drawable closes on a tap outside
        // it or on back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // The header's share button opens the withdrawal records, passing type 1 and the
                // member token.
                startActivity(new Intent(this, Activity_TiXianRecord.class).putExtra("type", 1)
                        .putExtra("token", UserUtil.getToken(this)));
                break;
            case R.id.ll_more:
                // The click arrives on ll_more, but the popup is anchored to ll_more's parent, so
                // it drops below that whole row.
                showYinhangPopupWindow((View) v.getParent());
                break;
            case R.id.btn_tixian:
                tixian();
                break;
        }
    }
}

/*
 * Finance screen for a store account. It opens the record, withdrawal and top-up screens. The
 * collect action requests the shop balance, which is handled by CaiwuBalanceCallback, and opens an
 * amount dialog. Confirming a valid amount closes that dialog and shows a second dialog with a QR
 * code. The code encodes the store name, shop id, the amount as typed and the member id.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_StoreMain_Caiwu extends AutoLayoutActivity implements View.OnClickListener {

    double YuE;
    /**
     * Set each time the amount dialog is built, and read when that dialog's confirm button is
     * clicked.
     */
    private EditText etShouQuJinE;
    /**
     * Cleared to null after a valid confirm; a new dialog is created on the next collect click.
     */
    private CustomDialog customDialog = null;

    private void getShopBalance() {
        Map<Object, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        JSONObject jb = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Method.POST, ApiUrls.GetShopBalance, jb,
                new CaiwuBalanceCallback(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("财务");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.iv_caiwu_record:
                startActivity(new Intent(this, Activity_Caiwu_Record.class));
                break;
            case R.id.iv_caiwu_shoukuan:
                // The balance request is sent while the dialog opens; its reply goes to
                // CaiwuBalanceCallback, not to the dialog.
                getShopBalance();
                customDialog = new CustomDialog(this, R.layout.store_shouqujine_dialog);

                ((TextView) customDialog.findViewById(R.id.tv_shoukuan_hint)).setText("请输入本次要收的商品金额");
                etShouQuJinE = (EditText) customDialog.findViewById(R.id.et_shouqujinbi);

                // The confirm button is routed back to this same onClick, under the btn_shouqujine
                // case.
                customDialog.findViewById(R.id.btn_shouqujine).setOnClickListener(this);
                customDialog.show();
                break;
            case R.id.iv_caiwujiesuan:
                startActivity(new Intent(this, Activity_Caiwu_Tixian.class));
                break;
            case R.id.iv_caiwu_chongzhi:
                startActivity(new Intent(this, Activity_Caiwu_Chongzhi.class));
                break;
            case R.id.btn_shouqujine:
                String jinE = etShouQuJinE.getText().toString().trim();
                // Only the empty string and the literal "0" are rejected. Any other text, such as
                // "0.00", is used in the payload exactly as typed.
                if (jinE.equals("") || jinE.equals("0")) {
                    ToastUtil.showToast("请输入收取金额");
                } else {
                    customDialog.dismiss();
                    // The dialog is dismissed before the reference is dropped.
                    customDialog = null;
                    // The payload is "GetMoney:" followed by name, shop id, amount and member id,
                    // separated by commas. For example, store "A", shop 12, amount "50" and member
                    // 7 give "GetMoney:A,12,50,7".
                    CustomDialog qrDialog = new CustomDialog(this, R.layout.store_shouqujinbi_qr_code_dialog);
                    ((TextView) qrDialog.findViewById(R.id.tv_jine_hint)).setVisibility(View.VISIBLE);
                    ((TextView) qrDialog.findViewById(R.id.tv_jine_hint))
                            .setText("本次收款金额为￥" + jinE + "，请扫描二维码支付");
                    ((ImageView) qrDialog.findViewById(R.id.iv_qr_code)).setImageBitmap(ImageLoadUtils
                            .createQRImage("GetMoney:"
                                            + UserAccount.getInstance().getStoreName() + "," + UserAccount.getInstance().getShopid() + "," + jinE + "," + UserAccount.getInstance().getMemberId(),
                                    null));
                    qrDialog.show();
                    // The listener is given both this activity and the QR dialog it watches.
                    qrDialog.setOnDismissListener(new CaiwuDialogDismissListener(this, qrDialog));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_caiwu_layout);
        initView();
    }
}

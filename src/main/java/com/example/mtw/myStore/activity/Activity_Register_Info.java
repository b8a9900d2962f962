/*
 * Collects the store name, ID-card name and number, and licence number into the static
 * register_bean, which the registration screens share. It then opens Activity_SetStorePoint for a
 * result. On entry the fields are refilled from register_bean, so values loaded for a resubmission
 * or typed on an earlier visit appear again. When the map-point step reports RESULT_OK, this
 * screen passes RESULT_OK back and closes, so the chain of registration screens unwinds together.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.ValidateUtil;
import com.example.mtw.myStore.bean.Register_Bean;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Second step of opening a store (or resubmitting its data): the store's name, the owner's ID
 * card and the business licence number, kept in the shared register_bean; the store's map point
 * follows in Activity_SetStorePoint, which sends it all.
 */
public class Activity_Register_Info extends AutoLayoutActivity implements View.OnClickListener {
    /** The registration being filled in, shared by the registration screens. */
    public static Register_Bean register_bean = new Register_Bean();

    EditText et_storeName, et_idCardName, et_IdCardNumber, et_licenseNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_info);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("店铺信息");
        et_storeName = (EditText) findViewById(R.id.et_storeName);
        et_idCardName = (EditText) findViewById(R.id.et_idCardName);
        et_IdCardNumber = (EditText) findViewById(R.id.et_IdCardNumber);
        et_licenseNum = (EditText) findViewById(R.id.et_licenseNum);
        findViewById(R.id.btn_next).setOnClickListener(this);
        // Refilled from the bean so that saved data loaded by Activity_Registered for a
        // resubmission already shows in the fields.
        et_storeName.setText(register_bean.getStoreName());
        et_idCardName.setText(register_bean.getIdCardName());
        et_IdCardNumber.setText(register_bean.getIdCardNum());
        et_licenseNum.setText(register_bean.getStroeBusinessLicenseNum());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                // Values are trimmed before checking, so a name of only spaces counts as empty.
                String storeName = et_storeName.getText().toString().trim();
                String idCardName = et_idCardName.getText().toString().trim();
                String idCardNum = et_IdCardNumber.getText().toString().trim();
                // The checks run in order and stop at the first failure with one toast; nothing is
                // written to the bean until all of them pass.
                if (storeName.isEmpty()) {
                    ToastUtil.showToast("请输入店铺名称");
                } else if (idCardName.isEmpty()) {
                    ToastUtil.showToast("请输入身份证姓名");
                } else if (ValidateUtil.isShenFenZheng(idCardNum)) {
                    ToastUtil.showToast("请输入正确的身份证号");
                } else {
                    register_bean.setStoreName(storeName);
                    register_bean.setIdCardName(idCardName);
                    register_bean.setIdCardNum(idCardNum);
                    // The licence number is stored as typed, with no check, so it may be empty.
                    register_bean.setStroeBusinessLicenseNum(et_licenseNum.getText().toString().trim());
                    // Request code 1 ties the map step's answer to onActivityResult below.
                    startActivityForResult(new Intent(this, Activity_SetStorePoint.class), 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful finish of the map step closes this screen; backing out of it returns
        // here with the fields intact.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

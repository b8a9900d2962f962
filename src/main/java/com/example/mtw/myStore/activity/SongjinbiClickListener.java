/*
 * Opens a confirmation dialog on Activity_VIP_Center before a zengsong request. On click it checks
 * the amount typed in et_zengsongshuliang, builds songjinbiQuerenDialog showing the member's name
 * and that amount, and wires the dialog's cancel and OK buttons to listeners. Those listeners hold
 * this object to reach vip and id.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.CustomDialog;

class SongjinbiClickListener implements android.view.View.OnClickListener {

    final Activity_VIP_Center vip;
    private final String name;
    /**
     * Package-visible so SongjinbiConfirmClickListener can pass it to zengsong.
     */
    final String id;

    SongjinbiClickListener(Activity_VIP_Center vipActivity, String name, String id) {
        vip = vipActivity;
        this.name = name;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty entry is rejected; whitespace or non-numeric text still opens the
        // dialog.
        if (!"".equals(vip.et_zengsongshuliang.getText().toString())) {
            vip.songjinbiQuerenDialog = new CustomDialog(vip,
                    R.layout.vip_center_songjinbi_queren_dialog);
            ((TextView) vip.songjinbiQuerenDialog
                    .findViewById(R.id.tv_cname))
                    .setText(name);
            ((TextView) vip.songjinbiQuerenDialog
                    .findViewById(R.id.tv_zengsongshuliang))
                    .setText(vip.et_zengsongshuliang.getText().toString());
            vip.songjinbiQuerenDialog.findViewById(R.id.btn_cancel)
                    .setOnClickListener(new SongjinbiCancelClickListener(this));
            vip.songjinbiQuerenDialog
                    .findViewById(R.id.btn_zengsong_ok)
                    .setOnClickListener(new SongjinbiConfirmClickListener(this));
            vip.songjinbiQuerenDialog.show();
        } else {
            ToastUtil.showToast("请输入赠送金币的数量");
        }
    }
}

/*
 * Handles the "continue exchanging" choice. It closes the confirm dialog and the activity's
 * current customDialog, builds a fresh dialog from store_jinbihuanqian_dialog, and rebinds the
 * activity's et_KeDuihuanRMB, et_DuihuanjinbiShuliang and tv_jinbiYue fields to the new views. The
 * amount field gets an ExchangeAmountTextWatcher, which reaches those same activity fields back
 * through this listener. Those fields must therefore be reassigned before the user types.
 */
package com.example.mtw.myStore.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.customview.dialog.ConfirmPositiveListener;
import com.example.mtw.customview.dialog.CustomDialog;

class ExchangeDialogPositiveListener implements ConfirmPositiveListener {
    final com.example.mtw.myStore.activity.ExchangeResponseListener exchangeResponseListener;
    final ConfirmDialog dialog;

    ExchangeDialogPositiveListener(ExchangeResponseListener exchangeResponseListener, ConfirmDialog dialog) {
        this.exchangeResponseListener = exchangeResponseListener;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
        // customDialog must be non-null here. It is dismissed before being replaced so the old
        // dialog does not stay on screen.
        exchangeResponseListener.activity.customDialog.dismiss();
        exchangeResponseListener.activity.customDialog = null;
        exchangeResponseListener.activity.customDialog = new CustomDialog(exchangeResponseListener.activity.context, R.layout.store_jinbihuanqian_dialog);
        exchangeResponseListener.activity.et_KeDuihuanRMB = (EditText) exchangeResponseListener.activity.customDialog.findViewById(R.id.et_keduihuanRMB);
        exchangeResponseListener.activity.et_DuihuanjinbiShuliang = (EditText) exchangeResponseListener.activity.customDialog.findViewById(R.id.et_duihuanjinbi_shuliang);

        exchangeResponseListener.activity.et_DuihuanjinbiShuliang.addTextChangedListener(
                new ExchangeAmountTextWatcher(this)
        );

        // Clicks on the exchange button go to the activity's own onClick, so the activity must
        // implement View.OnClickListener.
        exchangeResponseListener.activity.customDialog.findViewById(R.id.btn_duihuanrenminbi).setOnClickListener(exchangeResponseListener.activity);
        exchangeResponseListener.activity.tv_jinbiYue = (TextView) exchangeResponseListener.activity.customDialog.findViewById(R.id.tv_jinbiyue);
        //注意中间要加双引号，不加不显示
        exchangeResponseListener.activity.tv_jinbiYue.setText(exchangeResponseListener.activity.JinbiYuE + "");
        exchangeResponseListener.activity.customDialog.show();
    }
}

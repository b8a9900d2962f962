/*
 * Runs when the user taps continue after a successful exchange. It closes the confirm dialog and
 * the old exchange dialog, then builds a fresh exchange dialog. The activity's field references,
 * text watcher, button click and balance text are all rebound to the new dialog before it is
 * shown.
 */
package com.example.mtw.myStore.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.customview.dialog.ConfirmPositiveListener;
import com.example.mtw.customview.dialog.CustomDialog;

class ExchangeSuccessPositiveListener implements ConfirmPositiveListener {
    final ExchangeResultCallback callback;
    final ConfirmDialog dialog;

    ExchangeSuccessPositiveListener(ExchangeResultCallback callback, ConfirmDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
        // The old dialog is dismissed before its reference is replaced, so afterwards the
        // activity's widget fields refer only to the new dialog's views.
        callback.activity.customDialog.dismiss();
        callback.activity.customDialog = null;
        callback.activity.customDialog = new CustomDialog(callback.activity.context,R.layout.store_jinbihuanqian_dialog);
        callback.activity.et_KeDuihuanRMB = (EditText) callback.activity.customDialog.findViewById(R.id.et_keduihuanRMB);
        callback.activity.et_DuihuanjinbiShuliang = (EditText) callback.activity.customDialog.findViewById(R.id.et_duihuanjinbi_shuliang);
        // The watcher reaches the activity back through this listener's callback field, which is
        // why it is given this instance.
        callback.activity.et_DuihuanjinbiShuliang.addTextChangedListener(new ExchangeAmountTextWatcher2(this));
        // The activity itself is the click listener for the exchange button.
        callback.activity.customDialog.findViewById(R.id.btn_duihuanrenminbi).setOnClickListener(callback.activity);
        callback.activity.tv_jinbiYue = (TextView) callback.activity.customDialog.findViewById(R.id.tv_jinbiyue);
        // The balance label shows whatever JinbiYuE holds when the button is pressed.
        callback.activity.tv_jinbiYue.setText(callback.activity.JinbiYuE + "");
        callback.activity.customDialog.show();
    }
}

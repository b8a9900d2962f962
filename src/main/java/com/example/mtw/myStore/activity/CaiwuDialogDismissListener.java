/*
 * Hides the amount hint view inside a finance-screen dialog each time that dialog is dismissed.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomDialog;

class CaiwuDialogDismissListener implements DialogInterface.OnDismissListener {
    final Activity_StoreMain_Caiwu activity;
    final CustomDialog dialog;

    CaiwuDialogDismissListener(Activity_StoreMain_Caiwu activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The hint is found through the stored CustomDialog, not the DialogInterface argument, so
        // the stored dialog must be the one this listener is registered on.
        this.dialog.findViewById(R.id.tv_jine_hint).setVisibility(View.GONE);
    }
}

/*
 * Closes the send-message dialog it was built with when its view is clicked, and changes no state
 * on the activity.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final Activity_MessageToMember_Detail activity;
    final CustomDialog sendMessageDialog;

    DismissDialogClickListener(Activity_MessageToMember_Detail activity, CustomDialog sendMessageDialog) {
        this.activity = activity;
        this.sendMessageDialog = sendMessageDialog;
    }

    @Override
    public void onClick(View v) {
        sendMessageDialog.dismiss();
    }

}

/*
 * On a failed request for the profile screen, closes the loading dialog, shows a busy toast and
 * finishes the screen.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.customview.dialog.LoadingDialog;

class ZiliaoDefaultErrorListener implements Response.ErrorListener {
    final Activity_StoreZiliao activity;
    final LoadingDialog waitingDialog;

    ZiliaoDefaultErrorListener(Activity_StoreZiliao activity, LoadingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed first so it does not outlive the finishing screen.
        waitingDialog.dismiss();
        activity.Toast("系统繁忙，请稍后再试");
        activity.finish();
    }
}

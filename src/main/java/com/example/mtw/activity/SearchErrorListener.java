/*
 * When a search request fails, it clears isLoading so LoadMoreTouchListener can request again,
 * dismisses the loading dialog and shows an error toast.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.LoadingDialog;

class SearchErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.isLoading = false;
        waitingDialog.dismiss();
        ToastUtil.showToast("哎呀!服务器出错了呢");
    }

    private Search_Detail_Activity activity;
    private LoadingDialog waitingDialog;

    SearchErrorListener(Search_Detail_Activity search_Detail_Activity, LoadingDialog dialog) {
        this.activity = search_Detail_Activity;
        this.waitingDialog = dialog;
    }

}

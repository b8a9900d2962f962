/*
 * On a failed record request, shows a network-failure toast and clears isLoading, the flag
 * RecordScrollListener checks before starting a load.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.mtw.common.ToastUtil;

class RecordErrorListener implements Response.ErrorListener {

    final Activity_Caiwu_Record activity;

    RecordErrorListener(Activity_Caiwu_Record activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showToast("哎呀，网络请求失败呢");
        activity.isLoading = false;
    }
}

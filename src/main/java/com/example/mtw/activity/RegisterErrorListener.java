/*
 * On a network failure during registration, dismisses RegisterActivity's waiting dialog without
 * checking whether it is showing, then shows a busy-system toast.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.common.ToastUtil;

class RegisterErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        activity.waitingDialog.dismiss();
        ToastUtil.showToast("系统繁忙，请稍后再试");
    }
}

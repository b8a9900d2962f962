/*
 * On a network failure of the password-reset request, dismisses RegisterActivity's waiting dialog
 * if it is still showing and tells the user the system is busy.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.common.ToastUtil;

class FindPswErrorListener implements Response.ErrorListener {
    final RegisterCheckListener outer;

    FindPswErrorListener(RegisterCheckListener outer) {
        this.outer = outer;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (outer.activity.waitingDialog.isShowing()) {
            outer.activity.waitingDialog.dismiss();
        }
        ToastUtil.showToast("系统繁忙，请稍后再试");
    }
}

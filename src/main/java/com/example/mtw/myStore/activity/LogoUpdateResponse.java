/*
 * Acts on a logo-update reply by result code. 0 confirms and reloads the logo through getLogo, 1
 * logs the account out, and any other value shows a busy-server toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

class LogoUpdateResponse implements r<JSONObject>{
    final Activity_DianpuYunying activity;

    LogoUpdateResponse(Activity_DianpuYunying a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Object requestTag,JSONObject response) {
        int res = ResponseParser.getResultCode(response);

        if (res == 0) {

            activity.Toast("修改成功");
            activity.getLogo();
        } else if (res == 1) {
            activity.myAccount.onLogout();
        } else {
            ToastUtil.showToast("系统繁忙，请稍后再试");
        }
    }
}

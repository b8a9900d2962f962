/*
 * When a request for Activity_Register_Succeed_Duihuan fails, resets its isLoading flag to false
 * and then shows a server-error toast.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.common.ToastUtil;

class RegisterErrorListener3 implements Response.ErrorListener {
    private final Activity_Register_Succeed_Duihuan activity;

    RegisterErrorListener3(Activity_Register_Succeed_Duihuan activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.isLoading=false;
        ToastUtil.showToast("哎呀!服务器出错了呢");
    }
}

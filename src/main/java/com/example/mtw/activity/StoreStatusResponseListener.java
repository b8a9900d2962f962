/*
 * Checks whether the entered mobile already has an account, using ResponseParser.parseStoreSatus.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

class StoreStatusResponseListener implements r<JSONObject> {
    @Override
    public void onResponse(Object obj, JSONObject s) {
        int status = ResponseParser.parseStoreSatus(s.toString());
        // Status 0 switches the activity into bind mode: op becomes 1 and the button text changes;
        // other statuses only show a toast and leave op as it was.
        if (status == 0) {
            // 该手机号有账号，继续往下操作是修改密码
            activity.Toast("该手机号码已有账号，继续操作将会修改密码");
            // BindConfirmListener reads this op later: 1 sends the user to MainActivity rather
            // than CompleteInfoActivity.
            activity.op = 1;
            activity.btn_register_next.setText("绑定");
        } else {
            activity.Toast("该手机号码没有示例商城账号，点击注册账号");
        }
    }

    private RegisterActivity activity;

    StoreStatusResponseListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

}

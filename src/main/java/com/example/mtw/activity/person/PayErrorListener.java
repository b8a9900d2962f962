package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On any network failure, resets the auth-code countdown and tells the user.
 */
class PayErrorListener implements Response.ErrorListener {
    final OrderZhiFu_Activity this$0;

    PayErrorListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.this$0 = orderZhiFu_Activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // onFinish restores the send button first, and cancel then stops any further ticks.
        this.this$0.mc.onFinish();
        this.this$0.mc.cancel();
        this.this$0.toast("哎呀，网络请求失败呢");
    }
}

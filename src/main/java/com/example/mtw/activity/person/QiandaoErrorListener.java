/*
 * When the sign-in data request fails, the activity still sets its normal layout and rebinds its
 * views. The sign-in screen then appears with none of the server data filled in.
 */
package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.R;

class QiandaoErrorListener implements Response.ErrorListener {
    final Yinbi_Qiandao_Activity activity;

    QiandaoErrorListener(Yinbi_Qiandao_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.setContentView(R.layout.yinbi_qiandao_activity);
        activity.initView();
    }
}

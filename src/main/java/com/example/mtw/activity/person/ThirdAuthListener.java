/*
 * Receives the platform's auth data in onComplete and builds the ThirdLogin request from its
 * openid. The openid is also passed to ThirdLoginListener, so an unbound openid can be carried
 * into registration.
 */
package com.example.mtw.activity.person;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the WeChat sign-in's openid and posts it to ServerUrls.ThirdLogin with the login type.
 */
class ThirdAuthListener implements UMAuthListener {
    /** The third-party login type of WeChat. */
    static final int TYPE_WEIXIN = 1;
    private final LoginActivity activity;

    ThirdAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        String openid = data.get("openid");
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", openid);
        // The type goes out as the string "1", because the params map holds only strings.
        params.put("type", TYPE_WEIXIN + "");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.ThirdLogin, new JSONObject(params),
                new ThirdLoginListener(activity, openid), new NetworkErrorListener(activity, activity.waitingDialog));
        // The dialog is shown before queueing; ThirdLoginListener dismisses it on a reply, and the
        // error listener is given the same dialog.
        activity.waitingDialog.show();
        MyApplication.getmQueue().add(request);
    }
}

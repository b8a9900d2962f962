/*
 * Stand-in for Umeng Share's com.umeng.socialize.UMShareAPI (the Umeng SDK is not served by any
 * registry). The real one passes the platform app's result back to a share's callback; the
 * stand-in share service opens no other app, so there is never a result to pass on.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The share service's entry point; screens forward their activity results to it.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Takes a screen's activity result; no share is ever waiting for one here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Stand-in for the platform sign-in: no platform app is opened; the listener is handed the
     * openid of a fixed test account, from the system property "umeng.openid" when it is set,
     * otherwise a newly generated one.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("openid", System.getProperty("umeng.openid", UUID.randomUUID().toString().replace("-", "")));
        listener.onComplete(platform, 2, data);
    }
}

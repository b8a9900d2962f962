/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (billing; not served by any
 * registry): the app's handle on WeChat. Only the members the app calls.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands a request to WeChat; true when it was sent. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the Intent that started the entry activity; false if none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

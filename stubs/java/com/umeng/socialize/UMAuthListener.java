/*
 * Stand-in for Umeng Share's com.umeng.socialize.UMAuthListener (the Umeng SDK is not served by
 * any registry). Only the callback the stand-in sign-in makes.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Receives the result of a platform sign-in (UMShareAPI.getPlatformInfo).
 */
public interface UMAuthListener {
    /** The sign-in succeeded; data holds the platform's user info, such as "openid". */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);
}

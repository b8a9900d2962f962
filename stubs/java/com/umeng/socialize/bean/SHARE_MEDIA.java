/*
 * Stand-in for Umeng Share's com.umeng.socialize.bean.SHARE_MEDIA (the Umeng SDK is not served by
 * any registry): the platforms a share can go to. Only the platforms the app names.
 */
package com.umeng.socialize.bean;

/**
 * The share platforms: WeChat chat, WeChat Moments and QQ.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}

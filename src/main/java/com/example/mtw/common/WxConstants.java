package com.example.mtw.common;

/**
 * The app's payment accounts: the WeChat app id registered with the WeChat SDK, and the Alipay
 * partner id and seller account written into each Alipay order string.
 */
public class WxConstants {

    /** WeChat app id. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** Alipay partner (merchant) id. */
    public static final String ALI_PARTNER = "YOUR_ALIPAY_PARTNER_ID";

    /** Alipay seller account. */
    public static final String ALI_SELLER = "seller@shop.example";
}

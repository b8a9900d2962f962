package com.example.mtw.common.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares a link through Umeng: opens the share board with the given platforms (WeChat, WeChat
 * Moments and QQ when none are given), carrying the text, the link, its title and an image.
 */
public class ShareUtils {

    /**
     * @param context   the screen sharing; it must be an Activity
     * @param text      the body text
     * @param url       the link the share opens
     * @param title     the link's title
     * @param image     the picture shown with the link
     * @param platforms the platforms offered; none means all three
     */
    public static void toShare(Context context, String text, String url, String title, UMImage image,
                               SHARE_MEDIA... platforms) {
        if (platforms.length == 0) {
            platforms = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
        }
        new ShareAction((Activity) context)
                .setDisplayList(platforms)
                .withText(text)
                .withTitle(title)
                .withTargetUrl(url)
                .withMedia(image)
                .open();
    }
}

/*
 * Stand-in for Umeng Share's com.umeng.socialize.ShareAction (the Umeng SDK is not served by any
 * registry). The real one hands the content to the WeChat or QQ app; those apps are not here, so
 * this one only writes what would be shared to the log (tag "UMShare") and shows nothing.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Arrays;

/**
 * Builds one share (text, title, link, image) for a platform or for a board of platforms, then
 * sends it with share() or offers the board with open().
 */
public class ShareAction {

    static final String TAG = "UMShare";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private String text;
    private String title;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * The platform share() sends to.
     */
    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The platforms open() offers.
     */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    /**
     * Sends the content to the chosen platform; here it is only logged.
     */
    public void share() {
        Log.i(TAG, "share to " + platform + " from " + activity.getClass().getSimpleName() + ": " + content());
    }

    /**
     * Offers the share board with the display list; here the board is only logged.
     */
    public void open() {
        Log.i(TAG, "share board " + Arrays.toString(displayList) + " from "
                + activity.getClass().getSimpleName() + ": " + content());
    }

    private String content() {
        return "title=" + title + ", text=" + text + ", url=" + targetUrl + ", image=" + media;
    }
}

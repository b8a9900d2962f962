/*
 * Stand-in for Umeng Share's com.umeng.socialize.media.UMImage (the Umeng SDK is not served by any
 * registry): the picture attached to a share, given as a resource, a web address or a bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The image attached to a share. It keeps where the picture comes from; the stand-in share service
 * sends nothing, so the picture is never loaded.
 */
public class UMImage {

    private final int resId;
    private final String url;
    private final Bitmap bitmap;

    /**
     * An image from a drawable or mipmap resource.
     */
    public UMImage(Context context, int resId) {
        this(resId, null, null);
    }

    /**
     * An image at a web address (may be empty).
     */
    public UMImage(Context context, String url) {
        this(0, url, null);
    }

    /**
     * An image from a bitmap in memory.
     */
    public UMImage(Context context, Bitmap bitmap) {
        this(0, null, bitmap);
    }

    private UMImage(int resId, String url, Bitmap bitmap) {
        this.resId = resId;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        if (bitmap != null) {
            return "UMImage{bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "}";
        }
        if (url != null) {
            return "UMImage{url " + url + "}";
        }
        return "UMImage{res 0x" + Integer.toHexString(resId) + "}";
    }
}

/*
 * A clickable text span that snapshots the activity's QR ImageView through its drawing cache. It
 * compresses that bitmap with ImageUtils and shares it as an image to the WEIXIN platform through
 * the share library.
 */
package com.example.mtw.myStore.activity;

import android.graphics.Bitmap;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.mtw.common.ImageUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

class QrCodeShareSpan extends ClickableSpan {
    private final Activity_Xiaofei_QRCode activity;

    QrCodeShareSpan(Activity_Xiaofei_QRCode activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        /**
         * 将二维码图片分享到微信
         */
        activity.iv_qr_code.setDrawingCacheEnabled(true);
        activity.iv_qr_code.buildDrawingCache();
        Bitmap bitmap = ImageUtils.compressImage(activity.iv_qr_code.getDrawingCache());
        // The cache is switched off only after compressImage has returned, because turning it off
        // destroys the cached bitmap.
        activity.iv_qr_code.setDrawingCacheEnabled(false);

        // A null result skips sharing without any notice to the user.
        if (bitmap != null) {
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                    .withMedia(new UMImage(activity, bitmap))
                    .share();//执行分享
        }
    }
}

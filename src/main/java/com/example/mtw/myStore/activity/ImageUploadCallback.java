/*
 * Handles an image upload response on the store profile screen. On success it stores the returned
 * image URL on the activity's register bean and shows the local bitmap in the matching preview,
 * choosing the slot by the activity's type field. On failure it asks the user to pick the image
 * again.
 */
package com.example.mtw.myStore.activity;

import android.graphics.Bitmap;

import com.android.volley.r;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

class ImageUploadCallback implements r<JSONObject> {
    final Activity_StoreZiliao activity;
    final LoadingDialog dialog;
    /**
     * The local image is shown in its preview only after the server accepts the upload.
     */
    final Bitmap bitmap;

    ImageUploadCallback(Activity_StoreZiliao activity, LoadingDialog dialog, Bitmap bitmap) {
        this.activity = activity;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        // The loading dialog closes before any branch runs, so it does not stay up after a reply
        // of any kind.
        dialog.dismiss();
        String imageUrl = response.optString("imageUrl");
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // type is read when the reply arrives, so it must still name the slot the upload was
            // started for. 1 is the business licence, 2 the ID card front, 3 the ID card back and
            // 4 the store head picture.
            switch (activity.type) {
                case 1:
                    activity.register_bean.setStroeBusinessLicensePicture(imageUrl);
                    activity.iv_yingyeZhaopian.setImageBitmap(bitmap);
                    break;
                case 2:
                    activity.register_bean.setIdCardFrontPicture(imageUrl);
                    activity.iv_IDCard_Zheng.setImageBitmap(bitmap);
                    break;
                case 3:
                    activity.register_bean.setIdCardBackPicture(imageUrl);
                    activity.iv_IDCard_Fan.setImageBitmap(bitmap);
                    break;
                case 4:
                    activity.register_bean.setStroeHeadPicture(imageUrl);
                    activity.iv_Mentou.setImageBitmap(bitmap);
                    break;
                // Any other type leaves both the bean and the previews untouched, even though the
                // upload succeeded.
                default:
                    break;
            }
        } else {
            activity.Toast("图片上传失败，请重新选取");
        }
    }
}

/*
 * Shows the store name from a store-info reply. Result 0 stores shopName on the activity, then
 * sets a round white background image and the name text. Result 1 logs out, and other codes show a
 * busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ShopInfoResponse implements r<JSONObject>{
    final Activity_DianpuYunying activity;

    ShopInfoResponse(Activity_DianpuYunying a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Object requestTag,JSONObject response) {
        int res = ResponseParser.getResultCode(response);

        if (res == 0) {

            // getString throws when shopName is missing; the exception is caught and printed.
            // Because the image and text are set after that read, a missing name leaves both
            // unchanged.
            try {
                activity.shopName = response.getString("shopName");
                //背景颜色圆
                activity.iv_bg_store_name.setImageBitmap(ImageLoadUtils.createCircleImage(activity, R.drawable.bg_pic_white));
                activity.tv_store_name.setText(activity.shopName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (res == 1) {
            activity.myAccount.onLogout();
        } else {
            ToastUtil.showToast("系统繁忙，请稍后再试");
        }
    }
}

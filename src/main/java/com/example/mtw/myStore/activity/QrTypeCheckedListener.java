/*
 * Switches the QR screen between its two modes. The promotion tab shows the code text and its
 * hint. It then either fetches data through downData, when no CodeImgUrl is cached, or loads the
 * cached image and memberCode. The exchange tab hides those views, draws a locally generated QR
 * code for the current shop's product list address, and cancels the pending promotion request.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.myStore.account.UserAccount;

class QrTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final Activity_Xiaofei_QRCode activity;

    QrTypeCheckedListener(Activity_Xiaofei_QRCode activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radiobutton_tuiguang://推广码二维码
                activity.tv_Send_to_Phone.setVisibility(View.GONE);
                activity.tv_tuiguangCode.setVisibility(View.VISIBLE);
                activity.tv_tuiguangCodeHint.setVisibility(View.VISIBLE);

                // A null or empty CodeImgUrl means nothing has been loaded yet, so data is
                // requested; otherwise the saved URL and memberCode are reused without a new
                // request.
                if (TextUtils.isEmpty(activity.CodeImgUrl)) {
                    activity.downData();
                } else {
                    MyApplication.setImage(activity.CodeImgUrl, activity.iv_qr_code, R.drawable.empty, R.drawable.empty);//给二维码设置图片
                    activity.tv_tuiguangCode.setText("推广码为：" + activity.memberCode);
                }
                break;
            case R.id.radiobutton_duihuan:
                //兑换二维码
                activity.tv_tuiguangCode.setVisibility(View.GONE);
                activity.tv_tuiguangCodeHint.setVisibility(View.GONE);

                activity.tv_Send_to_Phone.setVisibility(View.VISIBLE);
                activity.iv_qr_code.setImageBitmap(ImageLoadUtils.createQRImage("http://wx.store.example/GlodProduct/List?storeId=" + UserAccount.getInstance().getShopid(), null));
                // stringRequest is dereferenced directly, so it must already exist before this tab
                // can be chosen.
                activity.stringRequest.cancel();//取消二维码请求
                break;
        }
    }
}

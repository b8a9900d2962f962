/*
 * Share button handler for the exchange result dialog. It closes alertDialog, then calls
 * ShareUtils.toShare with a fixed title, a download link, a text and the app logo image.
 */
package com.example.mtw.activity.person;

import android.view.View;

import com.example.mtw.R;
import com.example.mtw.common.share.ShareUtils;
import com.umeng.socialize.media.UMImage;

/**
 * 点击分享的回调
 */
class ShareClickListener implements View.OnClickListener {

    final private DuihuanJinbi_Activity activity;

    ShareClickListener(DuihuanJinbi_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //关闭当前对话框
        activity.alertDialog.dismiss();
        ShareUtils.toShare(activity, "一样钱两样用，实体消费一指兑换"
                , "http://www.app-download.example/ScanCodeDownloadApp.html"
                , "一样钱两样用，实体消费一指兑换"
                , new UMImage(activity, R.mipmap.app_logo));
    }
}

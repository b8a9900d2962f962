package com.example.mtw.zxing;

import android.app.Activity;
import android.net.Uri;

import com.android.volley.r;
import com.example.mtw.MyApplication;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.dialog.ConfirmPositiveListener;

/**
 * Pays the coins of a scanned gold coin code to its store once the member confirms
 * (ZhiFuJinBi.aspx with the member's token), then shows the server's answer, such as a shortage of
 * coins, and closes the scan screen.
 */
class JinbiPayListener implements ConfirmPositiveListener, r<String> {
    private final Activity activity;
    private final String shopId;
    private final String jinbi;

    JinbiPayListener(Activity activity, String shopId, String jinbi) {
        this.activity = activity;
        this.shopId = shopId;
        this.jinbi = jinbi;
    }

    @Override
    public void onPositiveClick() {
        String url = ServerUrls.Zhifu_Jinbi_Url + "token=" + UserUtil.getToken(activity) + "&shopid=" + Uri.encode(shopId) + "&jinbi=" + Uri.encode(jinbi);
        MyApplication.getmQueue().add(new com.android.volley.toolbox.ab(0, url, this, new NetworkErrorListener(activity)));
    }

    @Override
    public void onResponse(Object tag, String response) {
        ToastUtil.showToast(ResponseParser.parseMes(response));
        activity.finish();
    }
}

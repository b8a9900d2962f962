/*
 * Keeps navigation inside the help WebView. After each page finishes, it dismisses the activity's
 * waiting dialog and loads the script URL that JsUtil.fullScreenByJs builds from the page URL.
 */
package com.example.mtw.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.mtw.common.JsUtil;

public class HelpWebViewClient extends WebViewClient {
    final HelpPlaying_Activity activity;

    public HelpWebViewClient(HelpPlaying_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.waitdialog.dismiss();
        view.loadUrl(JsUtil.fullScreenByJs(url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL is loaded into this same WebView, and returning true stops the original
        // navigation from also being handled.
        view.loadUrl(url);
        return true;
    }
}

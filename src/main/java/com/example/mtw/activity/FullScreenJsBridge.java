/*
 * Lets page JavaScript call playing() through the @JavascriptInterface method, which switches
 * HelpPlaying_Activity to full screen.
 */
package com.example.mtw.activity;

import android.webkit.JavascriptInterface;

class FullScreenJsBridge {
    final HelpPlaying_Activity activity;

    FullScreenJsBridge(HelpPlaying_Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void playing() {
        activity.fullScreen();
    }
}

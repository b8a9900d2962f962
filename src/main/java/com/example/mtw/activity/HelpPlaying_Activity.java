package com.example.mtw.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.common.JsUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Plays one help video: the player code from the "url" extra is shown in a WebView
 * (HelpWebViewClient closes the waiting dialog and hooks the video; VideoChromeClient handles the
 * page's full-screen view). When the video starts, the page calls FullScreenJsBridge, and the
 * screen turns to landscape full screen. Cancelling the waiting dialog closes the screen.
 */
public class HelpPlaying_Activity extends AutoLayoutActivity implements View.OnClickListener {
    WebView webView;
    LoadingDialog waitdialog;
    View xCustomView;
    WebChromeClient.CustomViewCallback xCustomViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpplaying_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title)).setText("帮助视频");
        findViewById(R.id.iv_back).setOnClickListener(this);
        waitdialog = new LoadingDialog(this);
        waitdialog.setOnCancelListener(new CancelFinishListener(this));
        waitdialog.show();

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new FullScreenJsBridge(this), JsUtil.BRIDGE);
        webView.setWebViewClient(new HelpWebViewClient(this));
        webView.setWebChromeClient(new VideoChromeClient(this));
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("url"), "text/html", "utf-8", null);
    }

    /** Landscape full screen; called by the page's script from a WebView thread. */
    final void fullScreen() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}

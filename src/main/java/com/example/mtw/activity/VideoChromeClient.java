/*
 * Handles the WebView's full-screen video for HelpPlaying_Activity. onShowCustomView keeps a
 * single custom view and its callback on the activity and refuses a second one. onHideCustomView
 * undoes that and shows the WebView again. The loading view is inflated once and reused.
 */
package com.example.mtw.activity;

import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;

import com.example.mtw.R;

public class VideoChromeClient extends WebChromeClient {
    /**
     * Starts at 1 and is replaced by the activity's requested orientation each time a custom view
     * is accepted. The two-argument onShowCustomView passes it on.
     */
    private int mOriginalOrientation = 1;
    private View xprogressvideo;
    final HelpPlaying_Activity activity;

    public VideoChromeClient(HelpPlaying_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (xprogressvideo == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
        }
        return xprogressvideo;
    }

    @Override
    public void onHideCustomView() {
        // With no custom view recorded there is nothing to undo, so the callback is not called.
        if (activity.xCustomView == null)
            return;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.xCustomView.setVisibility(View.GONE);
        activity.xCustomView = null;
        activity.xCustomViewCallback.onCustomViewHidden();
        activity.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        super.onShowCustomView(view, requestedOrientation, callback);

        if (activity.xCustomView != null) {
            // The new view is refused at once by reporting it hidden, so only one custom view is
            // ever tracked on the activity.
            callback.onCustomViewHidden();
        } else {
            activity.xCustomView = view;
            activity.xCustomViewCallback = callback;
            // 记录下屏幕的方向
            mOriginalOrientation = activity.getRequestedOrientation();
            // 隐藏当前的web全屏区域
            activity.xCustomView.setVisibility(View.INVISIBLE);
            // Requests the orientation that was just read, so the screen orientation is left as it
            // was.
            activity.setRequestedOrientation(mOriginalOrientation);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        this.onShowCustomView(view, mOriginalOrientation, callback);
        super.onShowCustomView(view, callback);
    }


}

package com.example.mtw.upgrade;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows how far the update download has come, in percent, and whether it is paused.
 */
public class DownloadProgressDialog extends ProgressDialog {
    private boolean paused;

    public DownloadProgressDialog(Context context) {
        super(context);
        setTitle("下载更新");
        setMessage("正在下载...");
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMax(100);
    }

    /** Shows the download as paused or running. */
    public void setPause(boolean pause) {
        if (paused != pause) {
            paused = pause;
            setMessage(pause ? "下载已暂停" : "正在下载...");
        }
    }
}

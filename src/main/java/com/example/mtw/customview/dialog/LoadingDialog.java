package com.example.mtw.customview.dialog;

import android.content.Context;

import com.android.volley.Request;
import com.example.mtw.MyApplication;

/**
 * A waiting dialog that can carry the request it waits for: the request handed to setRequest is
 * put on the app's queue when the dialog is shown, and cancelled if the user cancels the dialog.
 */
public class LoadingDialog extends WaitingDialog {
    private Request<?> request;
    private boolean sent;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog setRequest(Request<?> request) {
        this.request = request;
        sent = false;
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (request != null && !sent) {
            sent = true;
            MyApplication.getmQueue().add(request);
        }
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
        super.cancel();
    }
}

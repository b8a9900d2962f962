package com.example.mtw.activity.person;

import android.content.DialogInterface;

/**
 * Closes the forgot-password screen when the reset-success dialog goes away, however it was
 * closed.
 */
class DismissListener implements DialogInterface.OnDismissListener {

    final ResetSuccessListener successListener;

    DismissListener(ResetSuccessListener successListener) {
        this.successListener = successListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        successListener.listener.activity.finish();
    }
}

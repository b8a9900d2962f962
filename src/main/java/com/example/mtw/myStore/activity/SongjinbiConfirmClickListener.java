/*
 * Sends the zengsong request from the confirmation dialog's OK button, taking the member id from
 * the SongjinbiClickListener that opened the dialog; the dialog is not closed here.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class SongjinbiConfirmClickListener implements android.view.View.OnClickListener {

    private final SongjinbiClickListener songjinbiClickListener;

    SongjinbiConfirmClickListener(SongjinbiClickListener songjinbiClickListener) {
        this.songjinbiClickListener = songjinbiClickListener;
    }

    @Override
    public void onClick(View v) {
        songjinbiClickListener.vip.zengsong(songjinbiClickListener.id);
    }
}

/*
 * Closes the confirmation dialog opened by SongjinbiClickListener without sending anything,
 * reaching Activity_VIP_Center through that listener's vip field and clearing
 * songjinbiQuerenDialog afterwards.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class SongjinbiCancelClickListener implements android.view.View.OnClickListener {

    private final SongjinbiClickListener songjinbiClickListener;

    SongjinbiCancelClickListener(SongjinbiClickListener songjinbiClickListener) {
        this.songjinbiClickListener = songjinbiClickListener;
    }

    @Override
    public void onClick(View v) {
        songjinbiClickListener.vip.songjinbiQuerenDialog.dismiss();
        songjinbiClickListener.vip.songjinbiQuerenDialog = null;
    }
}

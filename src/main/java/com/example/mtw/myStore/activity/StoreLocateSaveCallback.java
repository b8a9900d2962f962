/*
 * Reports the outcome of saving the store location. Errors and extra data are shown as toasts,
 * while new data counts as success and closes the screen.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.NetCommunicateListener;

class StoreLocateSaveCallback implements NetCommunicateListener {
    final Activity_StoreLocate activity;

    StoreLocateSaveCallback(Activity_StoreLocate activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestDone(int i, String s) {

    }

    @Override
    public void onError(int i, String s) {
        activity.Toast(s);
    }

    @Override
    public void onNewDataReach(String s) {
        // The toast is raised before finish so it can still appear as the screen closes.
        activity.Toast("保存成功");
        activity.finish();
    }

    @Override
    public void onMoreDataReach(int i, String s) {
        activity.Toast(s);
    }
}

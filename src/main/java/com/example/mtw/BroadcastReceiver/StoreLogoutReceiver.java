package com.example.mtw.BroadcastReceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the store screen it was made for when the store account logs out
 * (UserAccount.onLogout broadcasts "STORE_LOGOUT").
 */
public class StoreLogoutReceiver extends BroadcastReceiver {
    /** The broadcast UserAccount.onLogout sends. */
    public static final String ACTION = "STORE_LOGOUT";

    private final Context context;

    public StoreLogoutReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        if (ACTION.equals(intent.getAction()) && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}

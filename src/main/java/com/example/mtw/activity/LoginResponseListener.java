/*
 * Passes the raw reply string, with the mobile and password held by RegisterCodeListener, to the
 * activity's parseJsonAndSave.
 */
package com.example.mtw.activity;

import com.android.volley.r;

class LoginResponseListener implements r<String> {
    @Override
    public void onResponse(Object obj, String s) {
        listener.activity.parseJsonAndSave(s, listener.mobileMember, listener.psw);
    }

    private RegisterCodeListener listener;

    LoginResponseListener(RegisterCodeListener registerCodeListener) {
        this.listener = registerCodeListener;
    }
}

/*
 * Runs when the user confirms the bind-success dialog: it saves the token and mobile number into
 * the private "userInfo" preferences, then opens the next screen chosen by the activity's op flag.
 */
package com.example.mtw.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.mtw.MainActivity;
import com.example.mtw.customview.dialog.PositiveClickListener;

class BindConfirmListener implements PositiveClickListener {
    @Override
    public void onPositiveClick() {
        SharedPreferences mySharedPreferences = listener.activity.getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("token", token);
        editor.putString("username", listener.mobileMember);
        // The password is stored as an empty string, not left unset.
        editor.putString("password", "");
        // commit() writes synchronously, so the values are on disk before startActivity is called
        // below.
        editor.commit();
        // op 0 opens CompleteInfoActivity; any other value, such as the 1 set by
        // StoreStatusResponseListener, opens MainActivity with extra "type" set to 1.
        if (listener.activity.op == 0) {
            // 完善信息
            listener.activity.startActivity(new Intent(listener.activity, CompleteInfoActivity.class));
        } else {
            listener.activity.startActivity(new Intent(listener.activity, MainActivity.class).putExtra("type", 1));
        }
    }

    /**
     * Gives access to the RegisterActivity and mobile number held by the listener that created
     * this dialog handler.
     */
    private RegisterCheckResponseListener listener;
    private String token;

    BindConfirmListener(RegisterCheckResponseListener registerCheckResponseListener, String s) {
        this.listener = registerCheckResponseListener;
        this.token = s;
    }

}

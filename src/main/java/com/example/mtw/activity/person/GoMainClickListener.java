/*
 * Click handler that opens MainActivity from DuihuanJinbi_Activity; the exchange screen is not
 * finished, so it stays in the back stack.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.view.View;

import com.example.mtw.MainActivity;

/**
 * 返回主界面的回调
 */
class GoMainClickListener implements View.OnClickListener {

    private final DuihuanJinbi_Activity activity;

    GoMainClickListener(DuihuanJinbi_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}

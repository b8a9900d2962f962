/*
 * Runs when the recharge button of the gift success dialog is pressed. It dismisses the activity's
 * customDialog, gift dialog and confirmation dialog and clears two of those fields. It then
 * simulates a tap on the recharge image so the activity's existing recharge flow runs.
 */
package com.example.mtw.myStore.activity;

import android.widget.ImageView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.ConfirmPositiveListener;

class GiftSuccessPositiveListener implements ConfirmPositiveListener {
    final GiftSuccessListener successListener;

    GiftSuccessPositiveListener(GiftSuccessListener successListener) {
        this.successListener = successListener;
    }

    @Override
    public void onPositiveClick() {
        successListener.activity. customDialog.dismiss();
        successListener.activity.zengsongjinbi_Dialog.dismiss();
        successListener.activity.      querenZengSongDialog.dismiss();
        successListener.activity.      querenZengSongDialog=null;
        successListener.activity.customDialog =null;
        ImageView iv_jinbichongzhi = (ImageView)
                successListener.activity.findViewById(R.id.iv_jinbichongzhi);
        // performClick fires whatever click listener the activity attached to that image.
        iv_jinbichongzhi.performClick();

    }
}

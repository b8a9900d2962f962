/*
 * Negative-button handler reached through a GiftSuccessListener. It dismisses the activity's
 * customDialog, zengsongjinbi_Dialog and querenZengSongDialog, then opens Activity_JinBiDetail.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.example.mtw.customview.dialog.NegativeClickListener;

class GiftDialogNegativeListener implements NegativeClickListener {
    final GiftSuccessListener giftSuccessListener;

    GiftDialogNegativeListener(GiftSuccessListener giftSuccessListener) {
        this.giftSuccessListener = giftSuccessListener;
    }

    @Override
    public void onNegativeClick() {
        // All three dialogs must be non-null here. zengsongjinbi_Dialog is dismissed but its
        // reference is kept, unlike the other two.
        giftSuccessListener.activity.customDialog.dismiss();
        giftSuccessListener.activity.zengsongjinbi_Dialog.dismiss();
        giftSuccessListener.activity.querenZengSongDialog.dismiss();
        giftSuccessListener.activity.querenZengSongDialog = null;
        giftSuccessListener.activity.customDialog = null;
        giftSuccessListener.activity.startActivity(new Intent(giftSuccessListener.activity, Activity_JinBiDetail.class));
    }
}

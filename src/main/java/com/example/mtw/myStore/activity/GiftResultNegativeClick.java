/*
 * Negative action of the gift result dialog: it closes three gift-related dialogs of the activity,
 * clears two of their references and opens Activity_JinBiDetail. All three fields are dismissed
 * without null checks, so each must be set when the button is clicked.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.example.mtw.customview.dialog.NegativeClickListener;

class GiftResultNegativeClick implements NegativeClickListener{
	final GiftResultListener listener;
	GiftResultNegativeClick(GiftResultListener listener){
		this.listener=listener;
	}

	@Override
	public void onNegativeClick() {
		listener.activity.customDialog.dismiss();
		listener.activity.zengsongjinbi_Dialog.dismiss();
		listener.activity.querenZengSongDialog.dismiss();
		listener.activity.querenZengSongDialog = null;
		listener.activity.customDialog = null;
		listener.activity.startActivity(new Intent(
				listener.activity, Activity_JinBiDetail.class));
	}

}

/*
 * Positive action of the gift result dialog: it closes the same three dialogs as
 * GiftResultNegativeClick. It then simulates a tap on the iv_jinbichongzhi image, so the click
 * handler registered on that view runs instead of its work being repeated here.
 */
package com.example.mtw.myStore.activity;

import android.widget.ImageView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.ConfirmPositiveListener;

class GiftResultPositiveClick implements ConfirmPositiveListener{
	final GiftResultListener listener;
	GiftResultPositiveClick(GiftResultListener listener){
		this.listener=listener;
	}

	@Override
	public void onPositiveClick() {
		listener.activity.customDialog.dismiss();
		listener.activity.zengsongjinbi_Dialog.dismiss();
		listener.activity.querenZengSongDialog.dismiss();
		listener.activity.querenZengSongDialog = null;
		listener.activity.customDialog = null;
		((ImageView) listener.activity.findViewById(R.id.iv_jinbichongzhi)).performClick();
	}
}

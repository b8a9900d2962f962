/*
 * Dialog button handler that starts shake listening on the host activity and hides fl_choose. The
 * fragment must be hosted by Shake_Gif_Acitivity, or the cast throws ClassCastException.
 */
package com.example.mtw.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.example.mtw.activity.Shake_Gif_Acitivity;

class ShakeStartClickListener implements android.content.DialogInterface.OnClickListener {

	final AwardLetter_Fragment awardLetterFragment;

	ShakeStartClickListener(
			AwardLetter_Fragment awardLetterFragment) {
		this.awardLetterFragment = awardLetterFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((Shake_Gif_Acitivity)awardLetterFragment.getActivity()).startshakelistener();//开启监听器
		awardLetterFragment.fl_choose.setVisibility(View.GONE);
	}
}

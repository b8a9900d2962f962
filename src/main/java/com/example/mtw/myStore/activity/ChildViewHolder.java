/*
 * Caches one member row's text views, which RedPacketExpandableAdapter fills and reuses through
 * the row's tag.
 */
package com.example.mtw.myStore.activity;

import android.widget.TextView;

class ChildViewHolder {
	TextView tv_menber, tv_canyu, tv_huode, tv_lingqu;
	final Activity_LieBianHongBao_K_Activity activity;
	ChildViewHolder(Activity_LieBianHongBao_K_Activity activity) {
		this.activity = activity;
	}
}

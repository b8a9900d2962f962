/*
 * Applies a picked member suggestion: it copies the member's phone, name and userId from the
 * selected row map into the activity and shows "phone  (name)" in the search box. isNeedLoad stays
 * false while the box text is rewritten and is set back to true only at the end.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

class MemberSearchItemClickListener2 implements OnItemClickListener {
	final MemberSearchResponseListener listener;
	MemberSearchItemClickListener2(MemberSearchResponseListener listener){
		this.listener=listener;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		listener.activity.isNeedLoad = false;

		@SuppressWarnings("unchecked")
		Map<String, String> map = (Map<String, String>) arg0.getItemAtPosition(arg2);

		String namestr = map.get("phone");

		String nameuserId = map.get("name");

		listener.et_zengsongduixiang.setText(namestr + "  (" + nameuserId + ")");

		// The display name falls back to the phone when the name is null or empty.
		if (TextUtils.isEmpty(map.get("name"))) {

			listener.activity.name = map.get("phone");

		} else {

			listener.activity.name = map.get("name");
		}

		listener.activity.tel = map.get("phone");

		Editable etext = listener.et_zengsongduixiang.getText();

		// Places the cursor after the inserted text.
		listener.et_zengsongduixiang.setSelection(etext.toString().length());

		listener.activity.userId = map.get("userId");
		listener.activity.isNeedLoad = true;
	}
}

/*
 * Shows a dialog with a fixed message and a single confirm button that has no action, whichever
 * row of HotRob_Yugao_Fragment's list is tapped.
 */
package com.example.mtw.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class HotRobYugaoItemClickListener implements AdapterView.OnItemClickListener {
	final HotRob_Yugao_Fragment fragment;

	HotRobYugaoItemClickListener(final HotRob_Yugao_Fragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		(new AlertDialog.Builder(fragment.getActivity())).setMessage("\u8BE5\u529F\u80FD\u6682\u672A\u5F00\u653E\uFF0C\u656C\u8BF7\u671F\u5f85...")
				.setPositiveButton("\u786E\u5B9A", null).create().show();
	}
}

/*
 * Fills the gift target in Activity_Jinbiyewu from a tapped history entry and opens the gift
 * confirmation dialog. It writes phone(name) into et_zengsongduixiang and stores the entry's name
 * and user id in the activity's name and storeId. It then builds a new CustomDialog whose confirm
 * button is handled by the activity and whose balance field shows JinbiYuE.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.bean.GiftRecordItem;

class HistoryItemClickListener2 implements AdapterView.OnItemClickListener {
	final Activity_Jinbiyewu activity;

	public HistoryItemClickListener2(Activity_Jinbiyewu activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// isNeedLoad stays false while the field text is replaced and becomes true only when the
		// entry has a name.
		activity.isNeedLoad = false;
		activity.et_zengsongduixiang.setText(((GiftRecordItem) activity.history_list.get(position)).getPhone() + "("
				+ ((GiftRecordItem) activity.history_list.get(position)).getName() + ")");
		// This moves the cursor to the end of the new text. For example, after 13800000000(Shop)
		// it sits at index 17.
		activity.et_zengsongduixiang.setSelection(activity.et_zengsongduixiang.getText().toString().length());
		activity.name = ((GiftRecordItem) activity.history_list.get(position)).getName();
		// The user id is stored as text in storeId, so 42 becomes "42".
		activity.storeId = "" + ((GiftRecordItem) activity.history_list.get(position)).getUserId();
		// A new dialog is built on each tap and replaces the activity's reference.
		// et_zengsongshuliang and tv_jinbiYue are rebound to this dialog's views, so later reads
		// go to the newest dialog.
		activity.querenZengSongDialog = new CustomDialog(activity.context, R.layout.store_zengsongjinbi_queren_dialog);
		activity.et_zengsongshuliang = (EditText) activity.querenZengSongDialog.findViewById(R.id.et_zengsongshuliang);
		TextView tv_zengsongduixiang2 = (TextView) activity.querenZengSongDialog
				.findViewById(R.id.tv_zengsongduixiang_2);
		tv_zengsongduixiang2.setText(activity.strDuixiang);
		if (activity.name != null) {
			TextView tv_zengsongduixiang_name = (TextView) activity.querenZengSongDialog
					.findViewById(R.id.tv_zengsongduixiang_name);
			tv_zengsongduixiang_name.setText(activity.name);
			activity.isNeedLoad = true;
		}
		activity.querenZengSongDialog.findViewById(R.id.btn_querenzengsong_queren).setOnClickListener(activity);
		activity.tv_jinbiYue = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_jinbiyue);
		activity.tv_jinbiYue.setText(activity.JinbiYuE + "");
		activity.querenZengSongDialog.show();
	}

}

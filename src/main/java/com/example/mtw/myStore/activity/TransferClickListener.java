/*
 * Opens the gift confirmation dialog in Activity_Jinbiyewu once a target store is chosen;
 * otherwise it toasts a prompt to pick a store first. The dialog is rebuilt on each click. Its
 * entry and balance views are rebound into the activity's et_zengsongshuliang and tv_jinbiYue, and
 * its confirm button is handled by the activity.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomDialog;

class TransferClickListener implements View.OnClickListener{
	
	final Activity_Jinbiyewu activity;

	public TransferClickListener(Activity_Jinbiyewu activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
				// A null name passes this check, because "".equals(null) is false. The inner null
				// test then just skips the name label.
				if (!"".equals(activity.name)) {

					activity.querenZengSongDialog = new CustomDialog(activity.context,
							R.layout.store_zengsongjinbi_queren_dialog);
					activity.et_zengsongshuliang = (EditText) activity.querenZengSongDialog
							.findViewById(R.id.et_zengsongshuliang);
					TextView tv_zengsongduixiang1 = (TextView) activity.querenZengSongDialog
							.findViewById(R.id.tv_zengsongduixiang_1);
					// Unlike the history-item path, this path also sets the prompt label
					// tv_zengsongduixiang_1 and does not change isNeedLoad.
					tv_zengsongduixiang1.setText("请输入接受金币店铺名称");
					TextView tv_zengsongduixiang2 = (TextView) activity.querenZengSongDialog
							.findViewById(R.id.tv_zengsongduixiang_2);
					tv_zengsongduixiang2.setText(activity.strDuixiang);
					if (activity.name != null) {
						TextView tv_zengsongduixiang_name = (TextView) activity.querenZengSongDialog
								.findViewById(R.id.tv_zengsongduixiang_name);
						tv_zengsongduixiang_name.setText(activity.name);
					}
					activity.querenZengSongDialog.findViewById(R.id.btn_querenzengsong_queren).setOnClickListener(activity);
					activity.tv_jinbiYue = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_jinbiyue);
					activity.tv_jinbiYue.setText(activity.JinbiYuE + "");
					activity.querenZengSongDialog.show();
				} else {
					activity.Toast("请先选择店铺");
				}
			}
	
	}

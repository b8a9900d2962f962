/*
 * Picking an entry from the gift history fills the recipient field with "phone(name)" and copies
 * that entry's name and userId to the activity. It then opens the same confirmation dialog that
 * GiftButtonClickListener builds, with the coin balance filled in. isNeedLoad is set to false
 * before the field changes and is set back to true only when the entry has a name.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomDialog;

/**
 * 历史记录的Item点击事件
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    private final Activity_Jinbiyewu activity;

    HistoryItemClickListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set to false before the recipient text is changed in code; only the name branch below
        // sets it to true again.
        activity.isNeedLoad = false;
        activity.et_zengsongduixiang.setText(activity.history_list.get(position).getPhone() +"(" +
                activity.history_list.get(position).getName() + ")");
        // Moves the cursor to the end of the newly set text.
        activity.et_zengsongduixiang.setSelection(activity.et_zengsongduixiang.getText().toString().length());
        activity. name =  activity.history_list.get(position).getName();
        // Appending "" turns the id into the String form userId holds.
        activity.userId = activity.history_list.get(position).getUserId()+"";

        activity.querenZengSongDialog = new CustomDialog(activity.context,
                R.layout.store_zengsongjinbi_queren_dialog);
        // Kept on the activity so the quantity field stays reachable after this method returns.
        activity.et_zengsongshuliang = (EditText) activity.querenZengSongDialog.findViewById(R.id.et_zengsongshuliang);
        TextView tv_zengsongduixiang_1 = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_1);
        tv_zengsongduixiang_1.setText("线下成交后赠送会员金币");
        TextView tv_zengsongduixiang_2 = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_2);
        tv_zengsongduixiang_2.setText(activity.strDuixiang);
        if(activity.name!=null){
            TextView tv_zengsongduixiang_name = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_name);
            tv_zengsongduixiang_name.setText(activity.name);
            activity.isNeedLoad = true;
        }
        //确认按钮
        activity.querenZengSongDialog.findViewById(R.id.btn_querenzengsong_queren).
                setOnClickListener(activity);
        // Unlike GiftButtonClickListener, the balance is written through this stored field rather
        // than through a local view.
        activity.tv_jinbiYue = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_jinbiyue);
        activity.tv_jinbiYue.setText(activity.JinbiYuE+"");

        activity.querenZengSongDialog.show();
    }
}

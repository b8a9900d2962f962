/*
 * Opens the gift confirmation dialog once a member is chosen. It builds a CustomDialog from the
 * confirm layout and fills in the recipient text, the coin balance and the member name. It then
 * hands the confirm button to the activity as its click listener and shows the dialog. With no
 * member chosen it shows a toast instead.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomDialog;

class GiftButtonClickListener implements View.OnClickListener {
    private final Activity_Jinbiyewu activity;

    GiftButtonClickListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    // GiftDialogDismissListener resets name to "", so an empty name here means no member is
    // currently selected.
    if(!"".equals(activity. name)) {
        activity.querenZengSongDialog = new CustomDialog(activity.context,
                R.layout.store_zengsongjinbi_queren_dialog);
        // Stored on the activity rather than kept local, so the quantity field stays reachable
        // after this method returns.
        activity.et_zengsongshuliang = (EditText) activity.querenZengSongDialog.findViewById(R.id.et_zengsongshuliang);
        TextView tv_zengsongduixiang_1 = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_1);
        tv_zengsongduixiang_1.setText("线下成交后赠送会员金币");
        TextView tv_zengsongduixiang_2 = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_2);
        tv_zengsongduixiang_2.setText(activity.strDuixiang);
        TextView tv_jinbiyue = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_jinbiyue);
        // Appending "" turns the numeric balance into the String that setText is given.
        tv_jinbiyue.setText(activity.JinbiYuE+"");
        if(activity.name!=null){
            TextView tv_zengsongduixiang_name = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_zengsongduixiang_name);
            tv_zengsongduixiang_name.setText(activity.name);
        }
        //确认按钮
        activity.querenZengSongDialog.findViewById(R.id.btn_querenzengsong_queren).
                setOnClickListener(activity);
        // Same view as tv_jinbiyue above, additionally kept on the activity.
        activity.tv_jinbiYue = (TextView) activity.querenZengSongDialog.findViewById(R.id.tv_jinbiyue);

        activity.querenZengSongDialog.show();
    }else{
        activity.Toast("请先选择会员");
    }

    }
}

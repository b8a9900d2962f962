/*
 * Dialog button listener that closes Activity_Caiwu_Chongzhi whichever button it is attached to,
 * ignoring the which argument.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class ChongzhiCloseDialogListener implements DialogInterface.OnClickListener {

    final Activity_Caiwu_Chongzhi activity;

    ChongzhiCloseDialogListener(Activity_Caiwu_Chongzhi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();//关闭Activity
    }
}

/*
 * Closes the result activity when the dialog button it is attached to is pressed, whichever button
 * that is.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class ChongzhiResultFinishListener implements DialogInterface.OnClickListener{
    final Activity_Chongzhi_Result activity;

    ChongzhiResultFinishListener(Activity_Chongzhi_Result a){
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

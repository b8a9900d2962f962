/*
 * Handles the dialog button on the payment result screen. When the message is the success text, it
 * opens the page chosen by the app's stored WeChat return code. It closes the result screen in
 * every case.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.mtw.MyApplication;
import com.example.mtw.activity.Settlement_Result_Activity;

class ChongzhiResultPayListener implements DialogInterface.OnClickListener {
    final Activity_Chongzhi_Result activity;
    final String finalMsg;

    ChongzhiResultPayListener(Activity_Chongzhi_Result a,String b){
        this.activity = a;
        finalMsg = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(finalMsg.equals("支付成功")){
            Intent intent = new Intent();
            //根据微信支付的来源选择跳转页面
            if(MyApplication.getWXReturnCode()==1){
                intent.setClass(activity, Settlement_Result_Activity.class);
            }
            else if(MyApplication.getWXReturnCode()==2) {
                intent.setClass(activity, Activity_StoreMain_Caiwu.class);
            }
            intent.putExtra("WXPay", true);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}

/*
 * Handles each page of the activity list. It dismisses the waiting dialog. On code 00 it clears
 * listData only when pageIndex is 1 and then appends the page, so later pages accumulate. It also
 * titles the screen from the name and remaining time and sets isCanLoadMore from hasNext, which
 * the scroll listener checks before raising pageIndex. Other codes log out, open
 * Login_After_Fragment, or toast and close the screen.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.person.Login_After_Fragment;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.YaoTuoTuoListResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

class YaoTuoTuoListResponseListener implements com.android.volley.r<JSONObject> {
    private final Activity_YaoTuoTuo activity;
    private final LoadingDialog waitingDialog;

    YaoTuoTuoListResponseListener(Activity_YaoTuoTuo activity, LoadingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        waitingDialog.dismiss();
        String code = jsonObject.optString("code");
        if (code.equals("00")) {
            // Only the first page replaces the list; for page 2 and later the clear is skipped so
            // new rows are added after the loaded ones.
            if (activity.pageIndex==1)
            activity.listData.clear();
            YaoTuoTuoListResponse bean = new Gson().fromJson(jsonObject.toString(), YaoTuoTuoListResponse.class);
            if (bean.getIsAvailable() != 1) {
                ToastUtil.showToast("您的快乐摇活动使用权限已过期\n请重新兑换后再使用");
                activity.finish();
            }
            ((TextView) activity.findViewById(R.id.title)).setText(bean.getName() + "活动(" + bean.getLittleTime() + ")");
            // Only hasNext equal to 1 allows further loading; 0 or any other value stops it, and
            // the scroll listener then shows the last-page toast.
            if (bean.getHasNext()==1)
            activity.isCanLoadMore=true;
            else activity.isCanLoadMore=false;
            activity.listData.addAll(bean.getList());
            activity.adapter.notifyDataSetChanged();
        } else if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("Store_MemberNotStore")) {
            ToastUtil.showToast("你还没开通店铺");
            activity.startActivity(new Intent(activity, Login_After_Fragment.class));
        } else if (code.equals("GoldActivity_GoldActivityNotExists")) {
            ToastUtil.showToast("你还没有购买快乐摇的使用权");
            activity.finish();
        } else if (code.equals("99")) {
            ToastUtil.showToast("系统繁忙，请稍后再试");
            activity.finish();
        } else {
            ToastUtil.showToast("系统繁忙，请稍后再试");
            activity.finish();
        }

    }
}

/*
 * Applies a member chosen from the popup list. The recipient field shows "phone(name)" with "" for
 * any missing part, and name takes the member's name, or the phone number when the name is empty.
 * userId takes the member id, and the popup is then closed.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/**
 * 下拉框选择会员的监听器
 *
 */
class MemberListItemClickListener implements AdapterView.OnItemClickListener{
    private final Activity_Jinbiyewu activity;

    MemberListItemClickListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Null or empty values become "", so the field never shows "null"; for example, a null
        // name and mobile "123" give "123()".
        String username = TextUtils.isEmpty(activity.memberliebiao.get(position).getName())? "": activity.memberliebiao.get(position).getName();
        String memberPhone = TextUtils.isEmpty(activity.memberliebiao.get(position).getMobile())? "": activity.memberliebiao.get(position).getMobile();
        activity.et_zengsongduixiang.setText(memberPhone+ "(" + username + ")");
        activity.et_zengsongduixiang.setSelection(activity.et_zengsongduixiang.getText().toString().length());

        // Falling back to the phone fills name when only a number exists; GiftButtonClickListener
        // checks that name is not empty.
        if(TextUtils.isEmpty(activity.memberliebiao.get(position).getName())){
            activity. name = activity.memberliebiao.get(position).getMobile();
        }else{
            activity.name =activity.memberliebiao.get(position).getName();
        }
        activity.userId = String.valueOf(activity.memberliebiao.get(position).getMemberId());
        activity.mPopup.dismiss();
    }
}

package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.View;

import com.example.mtw.myStore.activity.Activity_VIP_Center;
import com.example.mtw.myStore.bean.MemberBean;

/**
 * The gift button of a VIP centre row: opens the gold coin gift dialog for the row's member.
 */
class VipSongJinbiClickListener implements View.OnClickListener {
    private final Context context;
    private final MemberBean member;

    VipSongJinbiClickListener(Context context, MemberBean member) {
        this.context = context;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        String name = member.getName() == null || member.getName().isEmpty() ? member.getMobile() : member.getName();
        ((Activity_VIP_Center) context).showSendJinbi(String.valueOf(member.getMemberId()), name);
    }
}

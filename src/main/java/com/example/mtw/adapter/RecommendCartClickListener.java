/*
 * Handles the add-to-cart icon on a recommendation card. It sends users without a token to login,
 * and otherwise starts the stock check that may lead to adding the item.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.EightAdvertEntity;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

class RecommendCartClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final EightAdvertEntity eightAdvertEntity;

    RecommendCartClickListener(RecommendAdapter recommendAdapter, EightAdvertEntity item) {
        adapter = recommendAdapter;
        eightAdvertEntity = item;
    }

    @Override
    public void onClick(View v) {
        // Only an empty token counts as logged out: the user sees a prompt and LoginActivity
        // opens. A null token fails this equals test and goes on to the stock check.
        if ("".equals(UserUtil.getToken(adapter.context))) {
            ToastUtil.showToast("请先登录");
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            adapter.getKucun(eightAdvertEntity);
        }
    }
}

package com.example.mtw.activity.person;

import android.content.Intent;

import com.example.mtw.bean.UserInfo;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_Registered;
import com.example.mtw.myStore.activity.Activity_Store_Main;
import com.example.mtw.myStore.bean.StoreAccountInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Handles the member's store account for the me tab's store entry: a member whose store is
 * approved gets the store account saved (UserAccount) and the store hub opened for its result;
 * any other member goes to store registration.
 */
class StoreEntryListener implements com.android.volley.r<JSONObject> {
    /** storeCheckState of an approved store. */
    static final int STORE_APPROVED = 2;
    /** Request code of the store hub, which answers 272 when it closes. */
    static final int REQUEST_STORE = 272;

    final Login_After_Fragment fragment;

    StoreEntryListener(Login_After_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (ResponseParser.getResultCode(response) != 0) {
            ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
            return;
        }
        UserInfo info = new Gson().fromJson(response.toString(), UserInfo.class);
        if (info.getStoreId() > 0 && info.getStoreCheckState() == STORE_APPROVED) {
            UserAccount.getInstance().saveAccountOnFile2(new Gson().fromJson(response.toString(), StoreAccountInfo.class));
            fragment.startActivityForResult(new Intent(fragment.getActivity(), Activity_Store_Main.class), REQUEST_STORE);
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), Activity_Registered.class));
        }
    }
}

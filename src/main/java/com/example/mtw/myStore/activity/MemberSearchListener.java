/*
 * Turns a member-search reply into autocomplete suggestions. It parses a VipListBean and rebuilds
 * huiyuan_list as one map per member holding name, phone and userId. It then binds a SimpleAdapter
 * that shows only the phone, and installs MemberSearchItemClickListener to handle a pick. Codes 1
 * and 99 log out or show the busy toast, and other failures show msg.
 */
package com.example.mtw.myStore.activity;

import android.widget.AutoCompleteTextView;
import android.widget.SimpleAdapter;

import com.android.volley.r;
import com.google.gson.Gson;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.VipListBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class MemberSearchListener implements r<JSONObject> {
    /**
     * Package-visible so MemberSearchItemClickListener can reach the activity and the field
     * through this object.
     */
    final Activity_Jinbiyewu activity;
    final AutoCompleteTextView et_zengsongduixiang;

    MemberSearchListener( Activity_Jinbiyewu activity, AutoCompleteTextView 
                         et_zengsongduixiang) {
        this.activity = activity;
        this.et_zengsongduixiang = et_zengsongduixiang;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        // Read before parsing so it is ready for the final failure branch.
        String msg = arg1.optString("msg");
        int result = ResponseParser.parseStoreSatus(arg1.toString());
        if (result == 0) {
            VipListBean vipList= new Gson().fromJson(arg1.toString(), VipListBean.class);
            // Cleared first so each reply replaces the earlier suggestions instead of adding to
            // them.
            activity.huiyuan_list.clear();
            for (int i = 0; i < vipList.getList().size(); i++) {

                Map<String, Object> map= new HashMap<String, Object>();
                map.put("name", vipList.getList().get(i).getName());
                map.put("phone", vipList.getList().get(i).getMobile());
                // The id is stored as a String, which matches the Map<String,String> cast on the
                // click side.
                map.put("userId", vipList.getList().get(i).getMemberId()+"");
                activity.huiyuan_list.add(map);
            }

            // Only the phone key maps to text1, so each suggestion row shows the phone number
            // alone.
            SimpleAdapter simpleAdapter = new SimpleAdapter(activity,activity.huiyuan_list,android.R.layout.simple_dropdown_item_1line,
                    new String[]{"phone"},new int[]{android
                    .R.id.text1});
            et_zengsongduixiang.setAdapter(simpleAdapter);
            et_zengsongduixiang.setOnItemClickListener(new MemberSearchItemClickListener(this));

        } else if (ResponseParser.getResultCode(arg1) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(arg1) == 99) {
            activity.Toast("服务器繁忙，请稍后再试");
        } else {
            activity.Toast(msg);
        }
    }
}

/*
 * Completes a cart deletion in GouwucheFragment once the server answers, first toasting the
 * reply's "mes". A status of 0 removes the checked rows, lowers the stored cart count, and
 * refreshes the list, the totals and MainActivity's badge. Status 99 goes to ServerBusyNotice.
 * Other statuses only show the message.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.MainActivity;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import org.json.JSONException;
import org.json.JSONObject;

// 删除购物车成功回调
class DeleteCartListener implements r<String> {
    /**
     * Holds the number of pieces being deleted (the deleted rows' counts added up) so that the
     * locally stored cart count can be lowered by that amount once the server confirms.
     */
    final GouwucheFragment fragment;
    final int finalCount;

    DeleteCartListener(GouwucheFragment fragment, int i) {
        this.fragment = fragment;
        finalCount = i;
    }

    @Override
    public void onResponse(Object o, String content) {
        try {
            JSONObject json = new JSONObject(content);
            String s=json.getString("mes");
            ToastUtil.showToast(s);
            if (ResponseParser.parseSatus(content) == 0) {
                // Worked example: a stored count of 5 with finalCount 2 is saved as 3, and that
                // saved value is what the MainActivity badge is set to afterwards.
                int currentCount = UserUtil.getCartCount(fragment.context);
                currentCount -= finalCount;
                UserUtil.saveCartCount(fragment.context, currentCount);
                // Each checked item is removed from data by object, so checkData must hold the
                // same objects as data. checkData is then cleared so the next selection starts
                // empty.
                for (int i = 0; i < fragment.checkData.size(); i++) {
                    fragment.data.remove(fragment.checkData.get(i));
                }
                fragment.checkData.clear();
                fragment.gouwuche_count.setText("0");
                fragment.gouwuche_AllCash.setText("0");
                fragment.gouwuche_AllJinbi.setText("0");
                fragment.lv_gouwuche.notifyRefreshSuccess();
                fragment.adapter.notifyDataSetChanged();
                ((MainActivity)fragment.getActivity()).setGouWuCheCount(UserUtil.getCartCount(fragment.context));
            } else if(ResponseParser.parseSatus(content)==99){
                ServerBusyNotice.code99(s);
            }else {
                ToastUtil.showToast(s);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

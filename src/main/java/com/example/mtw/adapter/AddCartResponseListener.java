/*
 * Handles the reply to the add-to-cart request that RecommendAdapter.addCart sends. It parses the
 * reply as JSON and reads the "mes" field. On the success text it raises the stored cart count and
 * MainActivity's cart badge by one. It shows "mes" as a toast in every parsed case.
 */
package com.example.mtw.adapter;

import com.android.volley.r;
import com.example.mtw.MainActivity;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AddCartResponseListener implements r<String> {
    final RecommendAdapter adapter;

    AddCartResponseListener(RecommendAdapter recommendAdapter) {
        adapter = recommendAdapter;
    }

    @Override
    public void onResponse(Object tag, String response) {
        try {
            JSONObject jo = new JSONObject(response);
            String msg = jo.getString("mes");
            // Only this exact success string changes the count, so the badge and the saved value
            // move together. Any other message is only toasted.
            if ("添加成功".equals(msg)) {
                int count = UserUtil.getCartCount(adapter.context) + 1;
                ((MainActivity) adapter.context).setGouWuCheCount(count);
                UserUtil.saveCartCount(adapter.context, count);
            }
            ToastUtil.showToast(msg);
        } catch (JSONException e) {
            // A reply without a string "mes" field ends here, with no toast and no count change.
            e.printStackTrace();
        }
    }
}

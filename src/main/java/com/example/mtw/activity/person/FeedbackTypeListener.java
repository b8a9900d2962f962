/*
 * Loads feedback types from the reply's list array into two parallel lists on Fankui_Activity.
 * typeIds and types share indexes, and TypeSpinnerListener relies on that.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取反馈类型成功后回调
 */
class FeedbackTypeListener implements r<JSONObject> {

    private final Fankui_Activity activity;

    FeedbackTypeListener(Fankui_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {//返回的结果
        try {
            JSONArray jsonArray = response.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                // The id is added before the name is read, so an entry with no name leaves typeIds
                // one longer than types and ends the loop in the catch.
                int id = o.getInt("id");
                activity.typeIds.add(id);
                String name = o.getString("name");
                activity.types.add(name);
                // The adapter is notified once for each entry, inside the loop.
                activity.adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

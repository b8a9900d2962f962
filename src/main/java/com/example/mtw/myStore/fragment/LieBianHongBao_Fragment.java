/*
 * Shows one tab of a store's red packet activities, the state it holds coming from the "state"
 * argument set by newInstance. Every onResume posts the store token, tokenType 2 and that state to
 * RedPacketList through the app's shared Volley queue. A "00" reply replaces the rows in place.
 * Login or store errors log the user out, and other codes show the server's message. Tapping a row
 * hands the id of the bean at that position to Activity_LieBianHongBao_K_Activity.
 */
package com.example.mtw.myStore.fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_LieBianHongBao_K_Activity;
import com.example.mtw.myStore.adapter.LieBianHongBaoAdapter;
import com.example.mtw.myStore.bean.RedPacketBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One tab of the red packet list: the store's running (state 1) or ended (state 2) activities,
 * reloaded each time the tab resumes; a row opens its statistics.
 */
public class LieBianHongBao_Fragment extends Fragment {
    /**
     * Set in onCreateView and exposed through getListView, so it is null until the view exists.
     */
    private SwipeMenuListView listView;
    /**
     * The one list the adapter was given; it is refilled in place, never reassigned, so the
     * adapter keeps reading the same object.
     */
    private final List<RedPacketBean> listData = new ArrayList<>();
    private LieBianHongBaoAdapter adapter;

    /**
     * The state lives in the arguments Bundle rather than a field, so it is still there when the
     * framework recreates the fragment, and getData reads it from there.
     */
    public static LieBianHongBao_Fragment newInstance(int state) {
        LieBianHongBao_Fragment f = new LieBianHongBao_Fragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        f.setArguments(args);
        return f;
    }

    public SwipeMenuListView getListView() {
        return listView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_liebianhongbao, container, false);
        listView = (SwipeMenuListView) view.findViewById(R.id.my_listview);
        // The empty view shows while listData has no rows, both before the first reply and when
        // the server sends an empty list.
        listView.setEmptyView(view.findViewById(R.id.ll_empty));
        adapter = new LieBianHongBaoAdapter(getActivity(), listData);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listData directly, the same list the adapter draws from.
                startActivity(new Intent(getActivity(), Activity_LieBianHongBao_K_Activity.class)
                        .putExtra("id", listData.get(position).getId()));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load also happens here, since onResume follows onCreateView, and each later
        // return to the tab loads the list again.
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        map.put("state", getArguments().getInt("state"));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.RedPacketList, new JSONObject(map),
                new com.android.volley.r<JSONObject>() {
                    @Override
                    public void onResponse(Object tag, JSONObject response) {
                        String code = response.optString("code");
                        if (code.equals("00")) {
                            // A TypeToken carries the generic List<RedPacketBean> type to Gson,
                            // which a plain class literal cannot express.
                            List<RedPacketBean> list = new Gson().fromJson(response.optJSONArray("list").toString(),
                                    new TypeToken<List<RedPacketBean>>() {
                                    }.getType());
                            // Clearing before adding makes each reply replace the list instead of
                            // appending to it, so repeated resumes never duplicate rows.
                            listData.clear();
                            listData.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else if (code.equals("NotLoggedIn") || code.equals("StoreNotAvailable")) {
                            UserAccount.getInstance().onLogout();
                        } else {
                            ToastUtil.showToast(response.optString("msg"));
                        }
                    }
                }, new NetworkErrorListener(getActivity()));
        // Network failures go to NetworkErrorListener; only answered requests reach the code
        // checks above.
        MyApplication.getmQueue().add(request);
    }
}

/*
 * Builds a list whose rows come from the usage-rights endpoint: newInstance stores the tab type in
 * the arguments, onCreateView wires an adapter over the shared listData, and onResume posts a
 * request carrying the store token and that type. A success reply is parsed with Gson and copied
 * into listData, after which the adapter is told to redraw; the type also decides, row by row,
 * whether a redeem button is shown.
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
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activitys_Duihuan_Pay_Activity;
import com.example.mtw.myStore.bean.RightBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One tab of the redeem screen: the usage rights on offer (type 1), each with a redeem button that
 * opens the pay screen, or the rights the store holds (type 2) with their end dates. Reloaded each
 * time the tab resumes.
 */
public class Duihuan_Fragment extends Fragment {
    /**
     * The adapter is built over this same list object, so each reply is copied into it in place,
     * which is what lets notifyDataSetChanged show the new rows.
     */
    private final List<RightBean> listData = new ArrayList<>();
    private BaseListAdapter<RightBean> adapter;

    public static Duihuan_Fragment newInstance(int type) {
        Duihuan_Fragment f = new Duihuan_Fragment();
        Bundle args = new Bundle();
        // Keeping the type in the arguments bundle lets the platform restore it when it recreates
        // the fragment.
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    private int type() {
        // Throws if the fragment was made without newInstance, since getArguments then returns
        // null.
        return getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_duihuan, container, false);
        ListView listView = (ListView) view.findViewById(R.id.my_listview);
        adapter = new BaseListAdapter<RightBean>(getActivity(), listData) {
            @Override
            public View buildConvertView(LayoutInflater inflater) {
                return inflater.inflate(R.layout.item_duihuan_right, null);
            }

            @Override
            public Object buildHolder(View convertView) {
                // The row view itself serves as the holder, so each bind looks its views up again
                // with findViewById.
                return convertView;
            }

            @Override
            public void bindViewData(Object holder, final RightBean item, int position) {
                View row = (View) holder;
                ((TextView) row.findViewById(R.id.tv_right_name)).setText(item.getName());
                View btn = row.findViewById(R.id.btn_duihuan);
                if (type() == 1) {
                    ((TextView) row.findViewById(R.id.tv_right_info)).setText(item.getDays() + "天 ￥" + item.getPrice());
                    btn.setVisibility(View.VISIBLE);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The pay screen gets the right's id, name and price as the extras
                            // "rightId", "name" and "price".
                            startActivity(new Intent(getActivity(), Activitys_Duihuan_Pay_Activity.class)
                                    .putExtra("rightId", item.getId()).putExtra("name", item.getName())
                                    .putExtra("price", item.getPrice()));
                        }
                    });
                } else {
                    ((TextView) row.findViewById(R.id.tv_right_info)).setText("有效期至" + item.getUntil());
                    btn.setVisibility(View.GONE);
                }
            }
        };
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the pay screen fetches the list again.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        // The store's token goes with tokenType 2 and the tab type as given to newInstance.
        map.put("tokenType", 2);
        map.put("type", type());
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.GetUsageRights, new JSONObject(map),
                new com.android.volley.r<JSONObject>() {
                    @Override
                    public void onResponse(Object tag, JSONObject response) {
                        String code = response.optString("code");
                        if (code.equals("00")) {
                            // The reply must contain a "list" array; if it is absent optJSONArray
                            // returns null and the toString call throws.
                            List<RightBean> list = new Gson().fromJson(response.optJSONArray("list").toString(),
                                    new TypeToken<List<RightBean>>() {
                                    }.getType());
                            listData.clear();
                            listData.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else if (code.equals("NotLoggedIn") || code.equals("StoreNotAvailable")) {
                            UserAccount.getInstance().onLogout();
                        } else {
                            ToastUtil.showToast(response.optString("msg"));
                        }
                    }
                }, new NetworkErrorListener(getActivity())));
    }
}

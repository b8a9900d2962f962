package com.example.mtw.myStore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.VipMemberAdapter;
import com.example.mtw.myStore.bean.MemberBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the VIP centre: the store's members of one kind (tabIndex 1 followed, 2 active,
 * 3 dormant) from VIPCenter, 15 a page, the next page loading when the list is scrolled to its end.
 * A row opens the member's details, its button the gold coin gift.
 */
public abstract class VipCenterListFragment extends Fragment {
    final List<MemberBean> members = new ArrayList<>();
    VipMemberAdapter adapter;
    int pageIndex = 1;
    boolean isLoading = false;
    boolean hasNextPage = true;
    boolean isCanLoading = false;

    /** The tab the members are asked for. */
    abstract String tabIndex();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vip_center_fragment, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_vip);
        adapter = new VipMemberAdapter(getActivity(), members);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new VipMemberItemClickListener(this));
        listView.setOnScrollListener(new VipMemberScrollListener(this));
        pageIndex = 1;
        getMembers();
        return view;
    }

    final void getMembers() {
        isLoading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", 15);
        map.put("tabIndex", tabIndex());
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.VIPCenter,
                new JSONObject(map), new VipCenterListListener(this), new NetworkErrorListener(getActivity())));
    }

    /** The member with the id in any of the given VIP centre pages, or null. */
    public static MemberBean findMember(List<Fragment> pages, String userId) {
        for (Fragment page : pages) {
            for (MemberBean m : ((VipCenterListFragment) page).members) {
                if (String.valueOf(m.getMemberId()).equals(userId)) {
                    return m;
                }
            }
        }
        return null;
    }
}

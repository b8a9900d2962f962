package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Helper_Activity;
import com.example.mtw.activity.SettingActivity;
import com.example.mtw.adapter.LoginAfterAdapter;
import com.example.mtw.adapter.LoginMenuAdapter;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.UserUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The "我的" tab. Signed out it shows only the login entry, which opens LoginActivity; signed in
 * it shows the member's name, a grid of order and address shortcuts (LoginMenuAdapter) and the
 * list of personal-centre screens (LoginAfterAdapter). Each row is a one-entry map from its label
 * to its icon, and a tapped row opens the screen at the same position in its screen array. The
 * state is read again whenever the tab is shown or resumed, so it follows login and logout.
 */
public class Login_After_Fragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String[] MENU_NAMES = {"全部订单", "待付款", "待收货", "售后", "收货地址"};
    private static final int[] MENU_ICONS = {R.mipmap.person_order, R.mipmap.person_weifukuan,
            R.mipmap.person_weishouhuo, R.mipmap.person_shouhou, R.mipmap.person_address};
    private static final Class<?>[] MENU_SCREENS = {Order_Activity.class, Order_Weifukuan_Activity.class,
            Order_Weishouhuo_Activity.class, Shouhou_Activity.class, AddressManager_Activity.class};

    private static final String[] AFTER_NAMES = {"我的账户", "我的银币", "我的优惠券", "我的二维码", "个人资料",
            "支付密码管理", "意见反馈", "帮助中心", "设置"};
    private static final int[] AFTER_ICONS = {R.mipmap.person_zhanghu, R.mipmap.person_yinbi,
            R.mipmap.person_youhuiquan, R.mipmap.person_erweima, R.mipmap.person_info, R.mipmap.person_psw,
            R.mipmap.person_fankui, R.mipmap.person_help, R.mipmap.person_setting};
    private static final Class<?>[] AFTER_SCREENS = {ZhanghuActivity.class, YinbiActivity.class,
            Youhuiquan_Activity.class, MyErweima_Activity.class, PersonInfoActivity.class,
            PswManager_Activity.class, Fankui_Activity.class, Helper_Activity.class, SettingActivity.class};

    private View ll_login;
    private View ll_person;
    private TextView tv_name;
    private GridView gv_menu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_after_fragment, container, false);
        ll_login = view.findViewById(R.id.ll_login);
        ll_person = view.findViewById(R.id.ll_person);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        view.findViewById(R.id.btn_login).setOnClickListener(this);
        view.findViewById(R.id.tv_mystore).setOnClickListener(this);

        gv_menu = (GridView) view.findViewById(R.id.gv_menu);
        gv_menu.setAdapter(new LoginMenuAdapter(getActivity(), rows(MENU_NAMES, MENU_ICONS)));
        gv_menu.setOnItemClickListener(this);
        ListView lv_after = (ListView) view.findViewById(R.id.lv_after);
        lv_after.setAdapter(new LoginAfterAdapter(getActivity(), rows(AFTER_NAMES, AFTER_ICONS)));
        lv_after.setOnItemClickListener(this);
        refresh();
        return view;
    }

    /** One single-entry map per row, label to icon, in screen order. */
    private static List<LinkedHashMap<String, Integer>> rows(String[] names, int[] icons) {
        List<LinkedHashMap<String, Integer>> rows = new ArrayList<LinkedHashMap<String, Integer>>();
        for (int i = 0; i < names.length; i++) {
            LinkedHashMap<String, Integer> row = new LinkedHashMap<String, Integer>();
            row.put(names[i], icons[i]);
            rows.add(row);
        }
        return rows;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /** Shows the login entry without a token, else the member's name and menu. */
    private void refresh() {
        if (ll_login == null || getActivity() == null) {
            return;
        }
        boolean loggedIn = !"".equals(UserUtil.getToken(getActivity()));
        ll_login.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        ll_person.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (loggedIn) {
            tv_name.setText(UserUtil.getUserName(getActivity()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (v.getId() == R.id.tv_mystore) {
            // 我的店铺: the member's store account decides between the store hub and registration.
            MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.GetStoreAccount,
                    new JSONObject(java.util.Collections.singletonMap("token", UserUtil.getToken(getActivity()))),
                    new StoreEntryListener(this), new NetworkErrorListener(getActivity())));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Class<?>[] screens = parent == gv_menu ? MENU_SCREENS : AFTER_SCREENS;
        startActivity(new Intent(getActivity(), screens[position]));
    }
}

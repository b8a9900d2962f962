/*
 * Member center screen that shows three member-list tabs in a ViewPager bound to a TabLayout, plus
 * dialogs for one member's details and for giving gold coins. initView puts the three fragments
 * into data. The pager adapter displays that list, and showDetailDialog searches it through
 * VipCenterListFragment.findMember. showSendJinbi opens the gift dialog and keeps its amount field
 * in et_zengsongshuliang. zengsong reads that field when it posts the gift, so it relies on
 * showSendJinbi having run first.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.adapter.VipCenterPagerAdapter;
import com.example.mtw.myStore.bean.MemberBean;
import com.example.mtw.myStore.bean.VipCenterBean;
import com.example.mtw.myStore.bean.VipListBean;
import com.example.mtw.myStore.fragment.VIP_Center_Guanzhu_Fragment;
import com.example.mtw.myStore.fragment.VIP_Center_Huoyue_Fragment;
import com.example.mtw.myStore.fragment.VIP_Center_Shuimian_Fragment;
import com.example.mtw.myStore.fragment.VipCenterListFragment;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会员中心
 */

public class Activity_VIP_Center extends AutoLayoutActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private VipCenterPagerAdapter adapter;
    /**
     * The order of this list sets the tab order. The pager adapter and the member lookup in
     * showDetailDialog both use it.
     */
    private List<Fragment> data = new ArrayList<>();
    private VipListBean bean = new VipListBean();



    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        //分享
        findViewById(R.id.share).setVisibility(View.INVISIBLE);

        ((TextView) findViewById(R.id.title)).setText("会员中心");

        mViewPager = (ViewPager) findViewById(R.id.vp_view);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        // MODE_FIXED spreads the tabs across the bar instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        data.add(new VIP_Center_Guanzhu_Fragment());
        data.add(new VIP_Center_Huoyue_Fragment());
        data.add(new VIP_Center_Shuimian_Fragment());

        adapter = new VipCenterPagerAdapter(getSupportFragmentManager(), data);
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps both other pages alive from whichever page is
        // selected, so switching tabs does not destroy a fragment.
        mViewPager.setOffscreenPageLimit(2);
        //把ViewPager关联给TabLayout
        mTabLayout.setupWithViewPager(mViewPager);
        //填充数据
        mTabLayout.setTabsFromPagerAdapter(adapter);
        // The indicator and the selected tab text use colorPrimary, and unselected tab text uses
        // colorBlack.
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.colorBlack), getResources().getColor(R.color.colorPrimary));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_center_layout);
        getSupportActionBar().hide();
        initView();
    }

    /**
     * Both dialogs are stored in this one field, and each show method replaces it with a newly
     * built dialog.
     */
    CustomDialog customDialog;

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is required.
     */
    final void takePhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    public void showDetailDialog(final String userId) {

        // The dialog is filled from the member with this userId in the tab lists.
        final VipCenterBean item = new VipCenterBean();
        // The lookup goes through the fragments in data, so it depends on initView having filled
        // that list.
        MemberBean member = VipCenterListFragment.findMember(data, userId);
        item.setTel(member.getTel());
        item.setPhone(member.getMobile());

        item.setName(member.getName());
        item.setSex(member.getSex());
        item.setJibie(member.getLevel());
        // Gold is joined with "" because setJinbi takes text; for example, 120 becomes "120".
        item.setJinbi(member.getGold() + "");
        item.setEmail(member.getEmail());
        item.setPostCode(member.getPostCode());
        item.setAddress(member.getAddress());
        item.setRegDate(member.getRegDate());
        item.setLogo(member.getLogo());

        // A new dialog is built on each call, and its views are looked up and filled before show.
        customDialog = new CustomDialog(this, R.layout.vip_center_detail_dialog);


        TextView tv_tel_num = ((TextView) customDialog.findViewById(R.id.tv_tel_num));
        // Each phone field gets a listener that holds the filled item, so a tap acts on this
        // member's numbers.
        tv_tel_num.setOnClickListener(new VipTelClickListener(this, item));
        TextView tv_phone = ((TextView) customDialog.findViewById(R.id.tv_phone));
        tv_phone.setOnClickListener(new VipPhoneClickListener(this, item));

        tv_tel_num.setText(item.getTel());
        tv_phone.setText(item.getPhone());

        ((TextView) customDialog.findViewById(R.id.tv_cname)).setText(item.getName());
        ((TextView) customDialog.findViewById(R.id.tv_sex)).setText(item.getSex());
        ((TextView) customDialog.findViewById(R.id.tv_jibie)).setText(item.getJibie());

        ((TextView) customDialog.findViewById(R.id.tv_jinbi)).setText(item.getJinbi());
        ((TextView) customDialog.findViewById(R.id.tv_email)).setText(item.getEmail());
        ((TextView) customDialog.findViewById(R.id.tv_post_code)).setText(item.getPostCode());
        ((TextView) customDialog.findViewById(R.id.tv_caddress)).setText(item.getAddress());
        ((TextView) customDialog.findViewById(R.id.tv_reg_date)).setText(item.getRegDate());

        // person_logo is passed as the default image for the circular logo.
        MyApplication.setCircleImage(item.getLogo(), (ImageView) customDialog.findViewById(R.id.iv_logo), R.mipmap.person_logo);


        customDialog.show();
    }

    /**
     * Null until showSendJinbi first runs. After that it points at the amount field of the latest
     * gift dialog.
     */
    EditText et_zengsongshuliang;

    /**
     * Posts token, userid and the amount exactly as typed. The amount is neither parsed nor
     * checked here, so an empty field is sent as "".
     */
    final void zengsong(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());

        map.put("userid", userId);


        map.put("number", et_zengsongshuliang.getText().toString());

        JSONObject jsonobj = new JSONObject(map);


        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.GiveJinBi, jsonobj,
                new GiftSuccessResponseListener(this), new NetworkErrorListener(this));

        MyApplication.getmQueue().add(request);
    }

    CustomDialog songjinbiQuerenDialog;

    public void showSendJinbi(final String userId, final String nickname) {

        customDialog = new CustomDialog(this, R.layout.vip_center_songjinbi_dialog);


        et_zengsongshuliang = (EditText) customDialog.findViewById(R.id.et_zengsongshuliang);

        // The send button receives the nickname and userId. This method only opens the dialog and
        // posts nothing itself.
        customDialog.findViewById(R.id.btn_to_zengsong).setOnClickListener(new SongjinbiClickListener(this, nickname, userId));


        customDialog.show();
    }
}

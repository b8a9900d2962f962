/*
 * Builds the second template the same way as Muban1_Fragment, from the same
 * Activity_Huodong_Advertise getters and view ids, differing only in inflating muban2_fragment. A
 * change to the shown fields has to be made in both fragments to keep the two templates alike.
 */
package com.example.mtw.myStore.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.activity.Activity_Huodong_Advertise;
import com.example.mtw.myStore.bean.StoreInfoBean;

/**
 * Template 2 of a shake activity's promotion page: the store's logo, the activity with its
 * prizes and end time, the store's contacts and the activity's QR code, from the hosting
 * Activity_Huodong_Advertise.
 */
public class Muban2_Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.muban2_fragment, container, false);
        Activity_Huodong_Advertise activity = (Activity_Huodong_Advertise) getActivity();
        StoreInfoBean bean = activity.getBean();
        MyApplication.setImage(activity.getLogoUrl(), (ImageView) view.findViewById(R.id.iv_muban_logo), R.drawable.empty, R.drawable.empty);
        ((TextView) view.findViewById(R.id.tv_muban_title)).setText(bean.getStoreName() + " " + bean.getActivityName());
        ((TextView) view.findViewById(R.id.tv_muban_prizes)).setText(bean.getPrizes());
        ((TextView) view.findViewById(R.id.tv_muban_time)).setText("活动截止：" + bean.getEndTime());
        ((TextView) view.findViewById(R.id.tv_muban_contact)).setText(bean.getStorePhone() + " " + bean.getStoreAddress());
        ((ImageView) view.findViewById(R.id.iv_muban_qrcode)).setImageBitmap(activity.getQRcodeImg());
        return view;
    }
}

/*
 * Holds the view references of one ShakeDetailAdapter row. Its package-private fields are read
 * directly by listeners here, e.g. tv_phone for its text and iv_redphone for its image. Each view
 * field stays null until something assigns it.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RedPhoneViewHolder {
    LinearLayout ll_name;
    TextView tv_jidengjiang;
    TextView tv_awardername;
    TextView tv_getaward;
    private TextView tv_award;
    TextView tv_awardday;
    TextView tv_hustler;
    TextView tv_shaketimes;
    private TextView tv_remindtorb;
    TextView tv_selectoraward;

    RelativeLayout rl_getawardafter;
    LinearLayout ll_nothingget;
    LinearLayout ll_phonetorb;
    ImageView iv_redphone;
    TextView tv_phone;
    TextView tv_present;
    LinearLayout ll_presentjinbi;
    final ShakeDetailAdapter adapter;

    RedPhoneViewHolder(ShakeDetailAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Caches the views of one recommendation card. RecommendAdapter.buildHolder fills the
 * package-private fields once, and bindViewData sets text, click listeners and the product image
 * on them.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class RecommendViewHolder {
    TextView tvTitle;
    TextView btnQiangGou;
    TextView tvXianPrice;
    TextView main_tuijian_yiduihuan;
    private TextView tvYuanPrice;
    private TextView main_tuijian_kucun;
    //卖点
    private TextView tv_tuijian_Maidian;
    NetworkImageView iv_productBg;

    View itemLayout;
    View iv_AddToCart;
}

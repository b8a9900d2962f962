/*
 * Holds the views of one full-exchange product row. SumExchangeAdapter2.buildHolder fills it, and
 * bindViewData reads it to set text, the image and click listeners. iv_toBuy is a TextView, while
 * sum_item_layout and iv_AddToCart are plain Views because only click listeners go on them.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class SumExchangeViewHolder2 {

    //商品图片
    public NetworkImageView iv_product;
    //购买按钮
    public TextView iv_toBuy;
    //金币数量
    public TextView tv_product_price;
    //商品名称
    public TextView tv_product_title;
    //原价
    public TextView tv_product_yuanjia;
    //全额兑标签
    public TextView tv_shopflage;
    //sum_Item布局
    public View sum_item_layout;
    /**
     * Add-to-cart button; it gets an AddToCartClickListener2 on each bind.
     */
    public View iv_AddToCart;
    final SumExchangeAdapter2 adapter;

    public SumExchangeViewHolder2(SumExchangeAdapter2 adapter) {
        this.adapter = adapter;
    }
}

/*
 * Caches the views of one exchange product row; ExchangeAdapter.buildHolder fills the fields and
 * bindViewData reads them.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Description: 超市商品ViewHolder
 */
public class ExchangeViewHolder {
    public NetworkImageView iv_product;//商品图片
    public TextView iv_toBuy;//购买按钮
    public TextView tv_product_price;//商品价格
    public TextView tv_product_Jinbi;//商品金币
    public TextView tv_product_title;//商品名称
    public TextView tv_product_yuanjia;//商品原价
    public TextView tv_shopflage;//商品属性
    /**
     * In bindViewData, sum_item_layout and iv_AddToCar receive the item click listener and the
     * cart click listener.
     */
    View sum_item_layout;//商品Item
    View iv_AddToCar;//加入购物车
    /**
     * Back-reference to the owning adapter, set once in the constructor.
     */
    final ExchangeAdapter adapter;

    public ExchangeViewHolder(ExchangeAdapter adapter) {
        this.adapter = adapter;
    }
}

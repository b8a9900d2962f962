/*
 * Lists full-exchange products. Each row shows a tag, a struck-through original price, the title,
 * a gold-coin price and a network image, and gets three click listeners built around its product.
 * Buy and row taps go to the SumExchangeItemListener set through
 * setOnSumExchangeItemClickListener. The add-to-cart button runs a stock check that ends in
 * addToCart, which sends the add request and hands the reply to AddToCartResponseListener2.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;

import java.util.List;

/**
 * 全额兑商品列表适配器
 */
public class SumExchangeAdapter2 extends BaseListAdapter<ProductSummary> {

    /**
     * Null until set; SumBuyClickListener and SumItemClickListener read it on each tap and skip
     * the call while it is null.
     */
    SumExchangeItemListener onSumExchangeItemClickListener = null;

    public SumExchangeAdapter2(Context context, List<ProductSummary> listData) {
        super(context, listData);
    }

    /**
     * Listeners are created on every bind, so each holds the product now shown in that row, not
     * one from an earlier use of the view. The error and default images are set before
     * setImageUrl, so a pending or failed load shows the empty drawable rather than an old image.
     * The original price is shown as "¥  " followed by the result of StringUtil.StringToInt on the
     * price string.
     */
    @Override
    public void bindViewData(Object holder, ProductSummary data, int position) {

        ((SumExchangeViewHolder2) holder).tv_shopflage.setText("全额兑");
        ((SumExchangeViewHolder2) holder).tv_product_yuanjia.setText("¥  " + com.example.mtw.common.StringUtil.StringToInt(data.getPrice()));
        ((SumExchangeViewHolder2) holder).tv_product_yuanjia.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
        ((SumExchangeViewHolder2) holder).tv_product_title.setText(data.getTitle());
        ((SumExchangeViewHolder2) holder).tv_product_price.setText(data.getJinbi() + "金币");
        ((SumExchangeViewHolder2) holder).iv_product.setErrorImageResId(R.drawable.empty);
        ((SumExchangeViewHolder2) holder).iv_product.setDefaultImageResId(R.drawable.empty);
        ((SumExchangeViewHolder2) holder).iv_product.setImageUrl(data.getImgUrl(), MyApplication.getmImageLoader());
        ((SumExchangeViewHolder2) holder).iv_toBuy.setOnClickListener(new SumBuyClickListener(this, data));
        ((SumExchangeViewHolder2) holder).sum_item_layout.setOnClickListener(new SumItemClickListener(this, data));
        ((SumExchangeViewHolder2) holder).iv_AddToCart.setOnClickListener(new AddToCartClickListener2(this, data));

    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sum_exchange_item, null);
    }

    /**
     * bindViewData casts to SumExchangeViewHolder2, so that type is returned here, with each view
     * looked up once per row view.
     */
    @Override
    public Object buildHolder(View converView) {
        SumExchangeViewHolder2 holder = new SumExchangeViewHolder2(this);
        holder.iv_product = (NetworkImageView) converView.findViewById(R.id.sum_item_iv);
        holder.iv_toBuy = (TextView) converView.findViewById(R.id.iv_toBuy);
        holder.tv_product_price = (TextView) converView.findViewById(R.id.tv_product_price);
        holder.tv_product_title = (TextView) converView.findViewById(R.id.tv_sum_itemTitle);
        holder.tv_product_yuanjia = (TextView) converView.findViewById(R.id.tv_sum_itemYuanjia);
        holder.tv_shopflage = (TextView) converView.findViewById(R.id.tv_shopflage);
        holder.sum_item_layout = converView.findViewById(R.id.sum_item_layout);
        // Kept as a plain View, since only a click listener is attached to it.
        holder.iv_AddToCart=converView.findViewById(R.id.iv_AddToGouwuche);
        return holder;
    }


    /**
     * Passing null turns off buy and item tap handling.
     */
    public void setOnSumExchangeItemClickListener(SumExchangeItemListener onSumExchangeItemClickListener) {
        this.onSumExchangeItemClickListener = onSumExchangeItemClickListener;
    }

    /**
     * Called from StockCheckResponseListener2 once a positive stock has come back.
     */
    final void addToCart(ProductSummary resEntity) {
        // String.format fills the template's placeholders in order with the token, the product id
        // and 1, so the template must accept these three values in that order.
        String url = String.format(ServerUrls.AddShopCart_Url,UserUtil.getToken(context), resEntity.getId(), 1);
        com.android.volley.toolbox.ab stringRequest2 = new com.android.volley.toolbox.ab(url,
                new AddToCartResponseListener2(this),
                new NetworkErrorListener(context));
        // The reply reaches AddToCartResponseListener2 and errors reach NetworkErrorListener, both
        // bound to this adapter's context.
        MyApplication.getmQueue().add(stringRequest2);
    }

}

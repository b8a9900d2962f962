/*
 * Binds full-coin products to list rows: struck original price, a title with a green 全额兑 prefix,
 * the coin price and the image. Taps are not handled here; BuyClickListener and ItemClickListener
 * pass the row's product or id to the SumExchangeItemClickListener set through
 * setOnSumExchangeItemClickListener.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.StringUtil;

import java.util.List;

public class SumExchangeAdapter extends BaseListAdapter<ProductSummary> {

    public SumExchangeAdapter(Context context, List<ProductSummary> dataList) {
        super(context, dataList);
    }

    public void setOnSumExchangeItemClickListener(SumExchangeItemClickListener onSumExchangeItemClickListener) {
        this.onSumExchangeItemClickListener = onSumExchangeItemClickListener;
    }

    /**
     * Null until set; the row listeners read it at tap time and drop taps while it is null.
     */
    SumExchangeItemClickListener onSumExchangeItemClickListener = null;

    @Override
    public void bindViewData(Object holder, ProductSummary resEntity, int position) {
        ((SumExchangeViewHolder) holder).tv_product_yuanjia.setText("¥" + StringUtil.StringToInt(resEntity.getPrice()));
        ((SumExchangeViewHolder) holder).tv_product_yuanjia.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((SumExchangeViewHolder) holder).tv_product_title.setText("全额兑 " + resEntity.getTitle());

        //创建一个SpannableStringBuilder对象
        SpannableStringBuilder builder1 = new SpannableStringBuilder(((SumExchangeViewHolder) holder).tv_product_title.getText().toString());
        //设置文字颜色
        ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.colorGreen));
        //利用SpannableStringBuilder设置指定位置文字的颜色
        builder1.setSpan(fcs, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将带有颜色效果的文字显示
        ((SumExchangeViewHolder) holder).tv_product_title.setText(builder1);

        ((SumExchangeViewHolder) holder).tv_product_price.setText(resEntity.getJinbi() + "金币");
        ((SumExchangeViewHolder) holder).iv_product.setErrorImageResId(R.drawable.empty);
        ((SumExchangeViewHolder) holder).iv_product.setDefaultImageResId(R.drawable.empty);
        ((SumExchangeViewHolder) holder).iv_product.setImageUrl(resEntity.getImgUrl(), MyApplication.getmImageLoader());
        ((SumExchangeViewHolder) holder).iv_toBuy.setOnClickListener(new BuyClickListener(this,resEntity));
        ((SumExchangeViewHolder) holder).sum_item_layout.setOnClickListener(new ItemClickListener(this,resEntity));
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.regist_duihuan_item, null);
    }

    @Override
    public Object buildHolder(View view) {
        // Each cast must match the view type in R.layout.regist_duihuan_item.
        SumExchangeViewHolder holder = new SumExchangeViewHolder(this);
        holder.iv_product = (NetworkImageView) view.findViewById(R.id.sum_item_iv);
        holder.iv_toBuy = (TextView) view.findViewById(R.id.iv_toBuy);
        holder.tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
        holder.tv_product_title = (TextView) view.findViewById(R.id.tv_sum_itemTitle);
        holder.tv_product_yuanjia = (TextView) view.findViewById(R.id.tv_sum_itemYuanjia);
        holder.sum_item_layout = view.findViewById(R.id.sum_item_layout);
        return holder;
    }

}

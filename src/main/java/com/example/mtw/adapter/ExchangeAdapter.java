/*
 * List adapter for exchange products built on BaseListAdapter. buildConvertView inflates a row,
 * buildHolder caches its views in an ExchangeViewHolder, and bindViewData fills them from a
 * ProductSummary and attaches three click listeners. Buy clicks and item clicks go to the optional
 * ExchangeActionListener. The cart button goes through ExchangeCartClickListener to a stock check,
 * and StockResponseListener then calls addToCart, whose reply AddToCartResponseListener handles.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.UserUtil;

import java.util.List;

/**
 * Description: 超市商品适配器
 */
public class ExchangeAdapter extends BaseListAdapter<ProductSummary> {
    /**
     * May stay null, in which case ExchangeBuyClickListener and ExchangeItemClickListener ignore
     * clicks. It is package-private so those listeners can read it.
     */
    ExchangeActionListener onChaoZhiDuiItemBtnClickListener = null;

    public ExchangeAdapter(Context context, List<ProductSummary> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.sum_exchange_item, null);
        return convertView;
    }


    @Override
    public Object buildHolder(View convertView) {
        // The holder's fields are filled right after construction. The row and cart views are kept
        // as plain View because only click listeners are set on them.
        ExchangeViewHolder holder = new ExchangeViewHolder(this);
        holder.iv_product = (NetworkImageView) convertView.findViewById(R.id.sum_item_iv);
        holder.iv_toBuy = (TextView) convertView.findViewById(R.id.iv_toBuy);
        holder.tv_product_price = (TextView) convertView.findViewById(R.id.tv_product_price);
        holder.tv_product_title = (TextView) convertView.findViewById(R.id.tv_sum_itemTitle);
        holder.tv_product_yuanjia = (TextView) convertView.findViewById(R.id.tv_sum_itemYuanjia);
        holder.tv_shopflage = (TextView) convertView.findViewById(R.id.tv_shopflage);
        holder.sum_item_layout = convertView.findViewById(R.id.sum_item_layout);
        holder.iv_AddToCar = convertView.findViewById(R.id.iv_AddToGouwuche);
        return holder;
    }

    /**
     * The price line reads "¥ " + cash + "+" + coin amount + "金币", the coin amount coming from
     * StringUtil.StringToInt. The original price is shown with strike-through, and new listeners
     * are attached on every bind so a recycled row acts on its current product.
     */
    @Override
    public void bindViewData(Object holder, ProductSummary resEntity,
                                int position) {
        ((ExchangeViewHolder) holder).tv_shopflage.setText("超值兑");
        ((ExchangeViewHolder) holder).tv_product_price.setText("¥ " + resEntity.getXianjin()
                + "+" + StringUtil.StringToInt(resEntity.getJinbi_dikou())+"金币");
        ((ExchangeViewHolder) holder).tv_product_yuanjia.setText("¥  "
                + StringUtil.StringToInt(resEntity.getPrice()));
        ((ExchangeViewHolder) holder).tv_product_yuanjia.setPaintFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        ((ExchangeViewHolder) holder).tv_product_title.setText(resEntity.getTitle());

        SpannableStringBuilder style = new SpannableStringBuilder(
                ((ExchangeViewHolder) holder).tv_product_title.getText().toString());
        ((ExchangeViewHolder) holder).tv_product_title.setText(style);
        ((ExchangeViewHolder) holder).iv_product.setErrorImageResId(R.drawable.empty);
        ((ExchangeViewHolder) holder).iv_product.setDefaultImageResId(R.drawable.empty);
        ((ExchangeViewHolder) holder).iv_product.setImageUrl(resEntity.getImgUrl(), MyApplication.getmImageLoader());

        ((ExchangeViewHolder) holder).iv_toBuy.setOnClickListener(new ExchangeBuyClickListener(this, resEntity));
        ((ExchangeViewHolder) holder).sum_item_layout.setOnClickListener(new ExchangeItemClickListener(this, resEntity));
        ((ExchangeViewHolder) holder).iv_AddToCar.setOnClickListener(new ExchangeCartClickListener(this, resEntity));
    }

    /**
     * Sends a request to add the product to the cart. It fills ServerUrls.AddShopCart_Url with the
     * user's token, the product id and the quantity, in that order; StockResponseListener calls it
     * once stock is positive.
     */
    final void addToCart(final ProductSummary resEntity) {
        // This is the quantity sent. AddToCartResponseListener adds exactly one to the stored cart
        // count, so the two must change together.
        int pieces = 1;
        String addCartUrl = String.format(ServerUrls.AddShopCart_Url,
                UserUtil.getToken(context), resEntity.getId(), pieces);
        // The reply goes to AddToCartResponseListener, which reads this adapter's context, and
        // errors go to NetworkErrorListener built with the same context.
        ab request = new ab(addCartUrl,
                new AddToCartResponseListener(this),
                new NetworkErrorListener(context));
        // The request is added to the shared queue from MyApplication.
        MyApplication.getmQueue().add(request);
    }

    /**
     * Can be set at any time, because the row listeners read the field when clicked, not when
     * bound.
     */
    public void setOnChaoZhiDuiItemBtnClickListener(ExchangeActionListener onChaoZhiDuiItemBtnClickListener) {
        this.onChaoZhiDuiItemBtnClickListener = onChaoZhiDuiItemBtnClickListener;
    }
}

/*
 * Binds exchangeable products to list rows and runs their row actions. bindViewData fills prices,
 * title and image, then attaches three listeners that carry the row's ProductBrief. The buy button
 * leads through a stock check to goumai, the cart button through a login and stock check to
 * addCart, and the row opens the detail screen. addCart and goumai are package-level for those
 * listeners' reply handlers, and the context they use comes from BaseListAdapter.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.bean.ProductBrief;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.UserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExchangeProductAdapter extends BaseListAdapter<ProductBrief> {
    public ExchangeProductAdapter(Context context, List<ProductBrief> dataList) {
        super(context, dataList);
    }

    @Override
    public void bindViewData(Object holder, ProductBrief resEntity, int position) {

        // A coin deduction of 0 selects the full-coin display, which shows getJinbi coins.
        // Otherwise the cash part is shown in full, e.g. xianjin "12.9" and jinbi_dikou "300" show
        // "¥ 12.9+300金币".
        int j = StringUtil.StringToInt(resEntity.getJinbi_dikou());
        if (j == 0) {
            ((ExchangeViewHolder2) holder).tv_shopflage.setText("全额兑");
            ((ExchangeViewHolder2) holder).tv_product_yuanjia.setText("¥  " + StringUtil.StringToInt(resEntity.getPrice()));
            ((ExchangeViewHolder2) holder).tv_product_price.setText(resEntity.getJinbi() + "金币");
        } else {
            ((ExchangeViewHolder2) holder).tv_shopflage.setText("超值兑");
            ((ExchangeViewHolder2) holder).tv_product_price.setText("¥ " + resEntity.getXianjin() + "+" + StringUtil.StringToInt(resEntity.getJinbi_dikou()) + "金币");
            ((ExchangeViewHolder2) holder).tv_product_yuanjia.setText("¥  " + StringUtil.StringToInt(resEntity.getPrice()));

            SpannableStringBuilder builder1 = new SpannableStringBuilder(((ExchangeViewHolder2) holder).tv_product_title.getText().toString());
            ((ExchangeViewHolder2) holder).tv_product_title.setText(builder1);
        }
        ((ExchangeViewHolder2) holder).tv_product_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ((ExchangeViewHolder2) holder).tv_product_title.setText(resEntity.getTitle());
        ((ExchangeViewHolder2) holder).iv_product.setErrorImageResId(R.drawable.empty);
        ((ExchangeViewHolder2) holder).iv_product.setDefaultImageResId(R.drawable.empty);
        ((ExchangeViewHolder2) holder).iv_product.setImageUrl(resEntity.getImgUrl(), MyApplication.getmImageLoader());
        ((ExchangeViewHolder2) holder).iv_toBuy.setOnClickListener(new StockCheckClickListener(this, resEntity));
        ((ExchangeViewHolder2) holder).iv_AddToCart.setOnClickListener(new AddToCartClickListener(this, resEntity));
        ((ExchangeViewHolder2) holder).sum_item_layout.setOnClickListener(new ProductDetailClickListener(this, resEntity));
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sum_exchange_item, null);
    }

    @Override
    public Object buildHolder(View view) {
        ExchangeViewHolder2 holder = new ExchangeViewHolder2(this);
        holder.iv_product = (NetworkImageView) view.findViewById(R.id.sum_item_iv);
        holder.iv_toBuy = (TextView) view.findViewById(R.id.iv_toBuy);
        holder.tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
        holder.tv_product_title = (TextView) view.findViewById(R.id.tv_sum_itemTitle);
        holder.tv_product_yuanjia = (TextView) view.findViewById(R.id.tv_sum_itemYuanjia);
        holder.tv_shopflage = (TextView) view.findViewById(R.id.tv_shopflage);
        holder.sum_item_layout = view.findViewById(R.id.sum_item_layout);
        holder.iv_AddToCart = view.findViewById(R.id.iv_AddToGouwuche);
        return holder;
    }

    /**
     * Fills the URL template with the login token, this id and the integer 1, in that order, so
     * its format specifiers must take those three. AddCartResponseListener2 handles the reply, and
     * NetworkErrorListener is passed as the error handler.
     */
    final void addCart(String ID) {
        String url = String.format(ServerUrls.AddShopCart_Url, UserUtil.getToken(context), ID, 1);
        AddCartResponseListener2 listener = new AddCartResponseListener2(this);
        NetworkErrorListener errorListener = new NetworkErrorListener(context);
        ab request = new ab(url, listener, errorListener);
        MyApplication.getmQueue().add(request);
    }

    /**
     * Opens CreateOrder_Activity for one unit of one product. With a coin deduction, e.g. xianjin
     * "12.9" and jinbi_dikou "300", order_Cash is 12.9 and order_Jinbi is 300. With none,
     * order_Cash is 0 and order_Jinbi is the full coin price from getJinbi.
     */
    final void goumai(ProductBrief resEntity) {
        Intent intent = new Intent(context, CreateOrder_Activity.class);
        intent.putExtra("order_count", 1);
        int j = StringUtil.StringToInt(resEntity.getJinbi_dikou());
        if (j != 0) {
            // xianjin must parse as a double here; otherwise parseDouble throws and no activity
            // starts.
            intent.putExtra("order_Cash", Double.parseDouble(resEntity.getXianjin()));
            intent.putExtra("order_Jinbi", j);
        } else {
            intent.putExtra("order_Cash", 0);
            int mPrice = StringUtil.StringToInt(resEntity.getJinbi());
            intent.putExtra("order_Jinbi", +mPrice);

        }
        // The product is copied into the cart-entry type with count "1"; only id, image, coins and
        // name are set.
        Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity entity = new Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity();
        entity.setCount("1");
        entity.setID(resEntity.getId());
        entity.setImg(resEntity.getImgUrl());
        entity.setJinbi(resEntity.getJinbi());
        entity.setName(resEntity.getTitle());
        List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> list = new ArrayList<>();
        list.add(entity);
        // ArrayList is Serializable, so the cast holds; the entries must also be serializable for
        // the extra to be written.
        intent.putExtra("data", (Serializable) list);
        context.startActivity(intent);
    }

}

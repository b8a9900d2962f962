/*
 * Binds each product tile: the image loaded through MyApplication.setImage, the title, and one
 * text line with sale price and stock.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.ProductListResponse;

import java.util.List;

/**
 * Tiles of the store's products: picture, title, sale price and stock.
 */
public class StoreProductAdapter extends BaseListAdapter<ProductListResponse.Product> {

    public StoreProductAdapter(Context context, List<ProductListResponse.Product> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.item_store_product, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return convertView;
    }

    @Override
    public void bindViewData(Object holder, ProductListResponse.Product item, int position) {
        // The holder is the whole tile, so each view is found by id on every bind. Price and stock
        // share one line with two spaces between them; a sale price of 12.5 with stock 3 reads
        // ￥12.5  库存3.
        View tile = (View) holder;
        MyApplication.setImage(item.getImagePath(), (ImageView) tile.findViewById(R.id.iv_product_img), R.drawable.empty, R.drawable.empty);
        ((TextView) tile.findViewById(R.id.tv_product_title)).setText(item.getTitle());
        ((TextView) tile.findViewById(R.id.tv_product_price)).setText("￥" + item.getSalePrice() + "  库存" + item.getStock());
    }
}

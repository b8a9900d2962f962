/*
 * Lists the products of an order. Each row shows a title, freight, quantity, price, a gold amount
 * and an image, and a tap on the row opens the product's detail page. buildConvertView inflates
 * the row layout, and buildHolder caches its views in a ProductViewHolder. bindViewData fills
 * those views from a ProductItem and attaches a ProductClickListener.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.ProductItem;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.UrlUtils;

import java.util.List;

public class ProductListAdapter extends BaseListAdapter<ProductItem>{
	
	public ProductListAdapter(Context context, List<ProductItem> listData) {
		super(context, listData);
	}
	@Override
	public void bindViewData(Object holderobject, final ProductItem productlistEntity, int position) {
		((ProductViewHolder)holderobject).tv_title.setText(productlistEntity.getProductName());
        ((ProductViewHolder)holderobject).tv_freight.setText(String.format("邮费：%s", new Object[]{productlistEntity.getFreight()}));
        ((ProductViewHolder)holderobject).tv_order_count.setText(String.format("数量：%s", new Object[]{productlistEntity.getProductCount()}));
        // The gold label shows getProductGold when the deduction value converts to 0 or less, and
        // that converted deduction otherwise. For example, a deduction of "30" shows 金币:30, while
        // "0" falls back to the plain gold value. The price label is the same in both branches.
        if(StringUtil.StringToInt(productlistEntity.getProductGold_dikou()) <= 0){
        	((ProductViewHolder)holderobject).tv_price.setText(String.format("金额:%s", new Object[]{productlistEntity.getProductPrice()}));
        	((ProductViewHolder)holderobject).tv_order_jinbi.setText(String.format("金币:%s",new Object[]{productlistEntity.getProductGold()}));
        } else {
        	((ProductViewHolder)holderobject).tv_price.setText(String.format("金额:%s", new Object[]{productlistEntity.getProductPrice()}));
        	((ProductViewHolder)holderobject).tv_order_jinbi.setText(String.format("金币:%s",new Object[]{Integer.valueOf(StringUtil.StringToInt(productlistEntity.getProductGold_dikou()))}));
        }
        // Only a source that UrlUtils.isUrl accepts is loaded. Anything else shows the empty
        // drawable, which also replaces an image left on a recycled row.
        if(UrlUtils.isUrl(productlistEntity.getProductImgSrc())){
        	MyApplication.setImage(productlistEntity.getProductImgSrc(), ((ProductViewHolder)holderobject).iv_product, R.drawable.empty, R.drawable.empty);
        } else {
        	((ProductViewHolder)holderobject).iv_product.setImageResource(R.drawable.empty);
        }
        
        ((ProductViewHolder)holderobject).ll_order_todetail.setOnClickListener(new ProductClickListener(this, productlistEntity));
	}

	@Override
	public View buildConvertView(LayoutInflater layoutInflater) {
		// Inflated with a null parent, like OrderListAdapter, so a parent's layout params are not
		// applied.
		return layoutInflater.inflate(R.layout.order_item_list_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		// Each cast must match the view type in order_item_list_item, or the first row built
		// throws ClassCastException.
		ProductViewHolder holder = new ProductViewHolder(this);
		holder.iv_product = (ImageView)convertView.findViewById(R.id.iv_order_product);
		holder.tv_price = (TextView)convertView.findViewById(R.id.tv_order_price);
		holder.tv_title = (TextView)convertView.findViewById(R.id.order_item_title);
		holder.tv_order_jinbi = (TextView)convertView.findViewById(R.id.tv_order_jinbi);
		holder.tv_freight = (TextView)convertView.findViewById(R.id.tv_freight);
		holder.ll_order_todetail = (LinearLayout)convertView.findViewById(R.id.ll_order_todetail);
		holder.tv_order_count = (TextView)convertView.findViewById(R.id.tv_order_count);
		return holder;
	}
}

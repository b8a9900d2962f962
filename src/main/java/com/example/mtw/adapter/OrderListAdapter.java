/*
 * Lists purchase orders. Each row shows the creation time, amount, consignee name, a nested list
 * of the order's items and a button whose label depends on the state. A state-1 row's pay button
 * leads to getStock through PayButtonClickListener. getStock posts the order's activity id to
 * ServerUrls.BrandActivityPayCheck, and StockCheckResponseListener calls toPayPager on success.
 * toPayPager then opens OrderZhiFu_Activity with the amount and order number. Rows are created by
 * buildConvertView and buildHolder and filled by bindViewData.
 */
package com.example.mtw.adapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.OrderZhiFu_Activity;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.PurchaseOrder;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.TokenParams;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.SelfListView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderListAdapter extends BaseListAdapter<PurchaseOrder> {
	public OrderListAdapter(Context cxt, List listData) {
		super(cxt, listData);
	}

	/**
	 * 检查库存
	 */
	final void getStock(final PurchaseOrder resEntity) {
		// The request body starts from the map TokenParams.PMap returns; only the order's activity
		// id is added here.
		Map params = TokenParams.PMap();
		params.put("activityId", resEntity.getActivityId());
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.BrandActivityPayCheck,
				new JSONObject(params), new StockCheckResponseListener(this, resEntity), new NetworkErrorListener(context));
		// The request runs on the application's shared queue. The reply arrives later in
		// StockCheckResponseListener, and network failures go to NetworkErrorListener with this
		// adapter's context.
		MyApplication.getmQueue().add(jsonRequest);

	}

	final void toPayPager(PurchaseOrder resEntity){
		// getNum is converted to a string and sent as the "orderId" extra, next to the pay amount
		// and the seller's member id.
		String orderNum = String.valueOf(resEntity.getNum());
		double orderPrice = resEntity.getPayMoney();
		Intent intent = new Intent(context, OrderZhiFu_Activity.class);
		intent.putExtra("Cash", orderPrice);
		intent.putExtra("source",1);
		intent.putExtra("serialnumber", 4);
		intent.putExtra("orderId", orderNum);
		intent.putExtra("memberId", resEntity.getSellerMemberId());
		context.startActivity(intent);
	}
	@Override
	public void bindViewData(Object holderobject, PurchaseOrder resEntity, int position) {

		((OrderItemViewHolder) holderobject).tv_time.setText(resEntity.getCreateTime());
		((OrderItemViewHolder) holderobject).tv_price.setText("金额：" + resEntity.getPayMoney());
		((OrderItemViewHolder) holderobject).tv_name.setText("收货人:" + UserUtil.getUserName(context));
		// Views are recycled, so the other branches disable the button. A click listener left from
		// an earlier state-1 order therefore cannot fire. State 6 reads "order invalid" and every
		// other non-1 state reads "order completed".
		if(resEntity.getState() == 1){
			((OrderItemViewHolder) holderobject).btn_toSettlement.setText("立即付款");
			((OrderItemViewHolder) holderobject).btn_toSettlement.setEnabled(true);
			((OrderItemViewHolder) holderobject).btn_toSettlement.setOnClickListener(new PayButtonClickListener(this, resEntity));
		} else if (resEntity.getState() == 6){
			((OrderItemViewHolder) holderobject).btn_toSettlement.setText("订单已失效");
			((OrderItemViewHolder) holderobject).btn_toSettlement.setEnabled(false);
		} else {
			((OrderItemViewHolder) holderobject).btn_toSettlement.setText("订单已完成");
			((OrderItemViewHolder) holderobject).btn_toSettlement.setEnabled(false);
		}
		((OrderItemViewHolder) holderobject).lv_order.setAdapter(new OrderItemAdapter(context, resEntity.getOrderDetailList()));

	}
	@Override
	public View buildConvertView(LayoutInflater layoutInflater) {

		// The row is inflated with a null parent, so layout params from a parent are not applied
		// to its root.
		return layoutInflater.inflate(R.layout.order_item_list, null);
	}
	@Override
	public Object buildHolder(View convertView) {

		// Each findViewById result is cast to the type named here. It must match the view type in
		// order_item_list, or the first row built throws ClassCastException.
		OrderItemViewHolder holder = new OrderItemViewHolder(this);
		holder.lv_order = (SelfListView) convertView.findViewById(R.id.lv_order_item);
		holder.tv_time = (TextView) convertView.findViewById(R.id.tv_order_time);
		holder.tv_name = (TextView) convertView.findViewById(R.id.tv_order_name);
		holder.tv_price = (TextView) convertView.findViewById(R.id.tv_order_price);
		holder.btn_toSettlement = (Button) convertView.findViewById(R.id.btn_toSettlement);
		holder.tv_wuliuNumber = (TextView) convertView.findViewById(R.id.tv_wuliuNumber);
		return holder;
	}
}

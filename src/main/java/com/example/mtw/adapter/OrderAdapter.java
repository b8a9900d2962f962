/*
 * Binds shipping-order rows: order time, price, order number, consignee, an optional tracking
 * number, a nested product list and one action button. The button's label and enabled state come
 * from the order's payment and receipt flags. Button taps go to OrderActionClickListener and
 * tracking-number taps go to ViewLogisticsClickListener, both built with this adapter and the
 * row's order. The package-private helpers post JSON requests whose response listeners receive
 * this adapter, or start the settlement screen with the order's values.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ab;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Xiaofei_Quanfan_Settlement_Order_Activity;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.ShippingOrder;
import com.example.mtw.customview.SelfListView;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public  class OrderAdapter extends  BaseListAdapter<ShippingOrder>{
    int isPayDeliveryMoney;
 /**
  * Sent to the settlement screen under the key "isPayDeliveryMoney"; nothing in this class assigns
  * it, so it stays at the int default of 0 unless set from outside.
  */
 int isStart;
    public OrderAdapter(Context context, List<ShippingOrder> listData) {
        super(context, listData);
    }


    @Override
    public void bindViewData(Object viewHolder, ShippingOrder item, int position) {
        final int isPay= item.getIsPay();
        //下单时间
        ((OrderViewHolder)viewHolder).tv_time.setText(item.getOrderTime());
        //金额
        ((OrderViewHolder)viewHolder).tv_price.setText("金额："+item.getOrderPrice());
        ((OrderViewHolder)viewHolder).tv_orderNum.setText("订单编号："+item.getOrderNum());
        ((OrderViewHolder)viewHolder).tv_name.setText("收货人:"+item.getConsigneeName());

        // Only the exact empty string hides the label, as INVISIBLE, so the row keeps its space. A
        // null courier number fails this test and takes the visible branch.
        if(!"".equals(item.getCourierNumber())){
            ((OrderViewHolder)viewHolder).tv_wuliuNumber.setVisibility(View.VISIBLE);
            ((OrderViewHolder)viewHolder).tv_wuliuNumber.setText("物流单号:"+item.getCourierNumber());
            ((OrderViewHolder)viewHolder).tv_wuliuNumber.setOnClickListener(new ViewLogisticsClickListener(this, item));
        }else{
            ((OrderViewHolder)viewHolder).tv_wuliuNumber.setVisibility(View.INVISIBLE);
        }
        // Three cases: isPay 0 shows an enabled pay button. A paid order whose
        // getIsCouldConfirmReceived is 1 shows an enabled confirm-receipt button. Any other paid
        // order shows a disabled received label. Only the unpaid branch also sets visibility and
        // clickability.
        if(isPay==0) {
            ((OrderViewHolder) viewHolder).btn_toSettlement.setText("立即付款");
            ((OrderViewHolder) viewHolder).btn_toSettlement.setEnabled(true);
            ((OrderViewHolder) viewHolder).btn_toSettlement.setVisibility(View.VISIBLE);
            ((OrderViewHolder) viewHolder).btn_toSettlement.setClickable(true);
        }else if(item.getIsCouldConfirmReceived()==1){
            ((OrderViewHolder) viewHolder).btn_toSettlement.setText("确认收货");
            ((OrderViewHolder) viewHolder).btn_toSettlement.setEnabled(true);
        }else{
            ((OrderViewHolder) viewHolder).btn_toSettlement.setText("已收货");
            ((OrderViewHolder) viewHolder).btn_toSettlement.setEnabled(false);
        }
        //商品列表
                ((OrderViewHolder)viewHolder).lv_order.setAdapter(new ProductListAdapter(context,
                        item.getProductList()));

        //确认收货按钮的事件
        ((OrderViewHolder)viewHolder).btn_toSettlement.setOnClickListener(new OrderActionClickListener(this, viewHolder,
                item));
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.order_item_list,null);
    }

    @Override
    public Object buildHolder(View convertView) {
        OrderViewHolder holder=new OrderViewHolder(this);
        holder.lv_order=(SelfListView) convertView.findViewById(R.id.lv_order_item);
        holder.tv_time=(TextView)convertView.findViewById(R.id.tv_order_time);
        holder.tv_name=(TextView)convertView.findViewById(R.id.tv_order_name);
        holder.tv_price=(TextView)convertView.findViewById(R.id.tv_order_price);
        holder.btn_toSettlement=(Button)convertView.findViewById(R.id.btn_toSettlement);
        holder.tv_wuliuNumber=(TextView)convertView.findViewById(R.id.tv_wuliuNumber);
        holder.tv_orderNum=(TextView)convertView.findViewById(R.id.tv_orderNum);
        return holder;
    }


    /**
     * Builds a JSON body with empty storeId and idsNumber and the item's order number, and posts
     * it to StoreSpendReturnStart_IsPayDeliveryMoney. CheckSettlementResponseListener receives the
     * reply with this adapter and the item. Network failures go to NetworkErrorListener.
     */
    final void IsStoreYufei(final ShippingOrder item) {
        Map map=new HashMap();
        map.put("storeId","");
        map.put("idsNumber","");
        map.put("orderNum",item.getOrderNum());
        JSONObject jsonObject=new JSONObject(map);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.StoreSpendReturnStart_IsPayDeliveryMoney, jsonObject, new CheckSettlementResponseListener(this,item), new NetworkErrorListener(context));
        MyApplication.getmQueue().add(jsonObjectRequest);
    }

    private void deleteOrder(String orderId, final int position) {
        // The format arguments are filled in order, token first and then orderId, so
        // Cancel_Order_Url must list its placeholders in that order. DeleteItemResponseListener
        // receives the row position.
        String url= String.format(ServerUrls.Cancel_Order_Url, UserUtil.getToken(context),orderId);
        ab request=new ab(url,new DeleteItemResponseListener(this,position),new NetworkErrorListener(context));
        MyApplication.getmQueue().add(request);
    }



    /**
     * Posts the token, tokenType "1" and the order number as JSON to ConfirmReceived.
     * DeleteOrderResponseListener handles the reply together with the item.
     */
    final void  shouhuo(final ShippingOrder item, final Button button) {
        Map map= new HashMap();
        map.put("token", UserUtil.getToken(context));
        map.put("tokenType","1");
        map.put("orderNum",item.getOrderNum());
        final JSONObject jsonObject=new JSONObject(map);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.ConfirmReceived, jsonObject, new DeleteOrderResponseListener(this,item), new NetworkErrorListener(context));
        MyApplication.getmQueue().add(jsonObjectRequest);
    }
    /**
     * Starts the settlement screen with this order's values. Cash comes from Double.parseDouble,
     * so an order price of "12.50" sends 12.5, while a non-numeric or null price throws before the
     * activity starts. The gold count goes through StringUtil.StringToInt, and i is sent as
     * FreightType.
     */
    final void startXiaofeiSettlement(int i, ShippingOrder item) {
        Intent intent = new Intent(context, Xiaofei_Quanfan_Settlement_Order_Activity.class);
        //订单号ID
        intent.putExtra("orderId", item.getId());
        //现金
        intent.putExtra("Cash", Double.parseDouble(item.getOrderPrice()));
        //抵扣的金币
        intent.putExtra("jinbi", StringUtil.StringToInt(item.getGoldCount()));

        intent.putExtra("ordernumber", item.getOrderNum());

        intent.putExtra("type", 3);
        intent.putExtra("freight", item.getFreihgtCount());

        // Appending "" sends the store id as a String extra whatever type getStoreId returns.
        intent.putExtra("storeId", item.getStoreId() + "");
        intent.putExtra("FreightType", i);
        intent.putExtra("products", "");

        // The value sent under this key is the isStart field.
        intent.putExtra("isPayDeliveryMoney",isStart);
        intent.putExtra("isNewOrder", item.getIsNewOrder());

        context.startActivity(intent);
    }

}

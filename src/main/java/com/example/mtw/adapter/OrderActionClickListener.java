/*
 * Handles taps on an order row's action button in OrderAdapter, choosing the action from the
 * button's current label. For "立即付款" (pay now), type 1 orders open Settlement_Order_Activity and
 * type 2 orders call the adapter's IsStoreYufei. For "确认收货" (confirm receipt), it opens a confirm
 * dialog whose buttons are handled by ConfirmReceiptPositiveListener and
 * ConfirmReceiptNegativeListener.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.Settlement_Order_Activity;
import com.example.mtw.bean.ShippingOrder;
import com.example.mtw.common.StringUtil;
import com.example.mtw.customview.dialog.ConfirmDialog;

class OrderActionClickListener implements View.OnClickListener {
    final OrderAdapter orderAdapter;
    final Object holder;
    final ShippingOrder resEntity;

    OrderActionClickListener(OrderAdapter orderAdapter, Object holder, ShippingOrder resEntity) {
        this.orderAdapter = orderAdapter;
        this.holder = holder;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        // The label is compared with fixed text, so changing how the adapter labels the button
        // changes which branch runs. Any other label does nothing.
        if (((OrderViewHolder) this.holder).btn_toSettlement.getText().equals("立即付款")) {
            String id = this.resEntity.getId();
            String orderPrice = this.resEntity.getOrderPrice();
            // Order types other than 1 and 2 take no action.
            if (this.resEntity.getOrderType() == 1) {
                ((OrderViewHolder) this.holder).btn_toSettlement.getText().toString();
                Intent intent = new Intent(this.orderAdapter.context, Settlement_Order_Activity.class);
                intent.putExtra("orderId", id);
                // Double.parseDouble throws on a null or non-numeric price before the activity is
                // started.
                intent.putExtra("Cash", Double.parseDouble(orderPrice));
                intent.putExtra("jinbi", StringUtil.StringToInt(this.resEntity.getGoldCount()));
                intent.putExtra("ordernumber", this.resEntity.getOrderNum());
                intent.putExtra("type", 3);
                intent.putExtra("freight", this.resEntity.getFreihgtCount());
                intent.putExtra("isNewOrder", this.resEntity.getIsNewOrder());
                this.orderAdapter.context.startActivity(intent);
            } else if (this.resEntity.getOrderType() == 2) {
                this.orderAdapter.IsStoreYufei(this.resEntity);
            }
        } else if (((OrderViewHolder) this.holder).btn_toSettlement.getText().equals("确认收货")) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this.orderAdapter.context);
            confirmDialog.setTitle("提示");
            confirmDialog.setHint("您确定收到货了吗？");
            confirmDialog.setNegtext("取消");
            confirmDialog.setPostext("确定");
            // Both dialog listeners receive this click listener so they can reach the adapter, the
            // order and the holder's button.
            confirmDialog.setOnPositiveClickListener(new ConfirmReceiptPositiveListener(this, confirmDialog));
            confirmDialog.setOnNegativeClickListener(new ConfirmReceiptNegativeListener(this, confirmDialog));
            confirmDialog.show();
        }
    }
}

package com.example.mtw.adapter;

import com.android.volley.r;
import com.example.mtw.bean.ShippingOrder;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.HintDialog;

/**
 * Shows the result of deleting a row and removes that row on success.
 */
class DeleteItemResponseListener implements r<String> {
    final OrderAdapter orderAdapter;
    /**
     * The row at the given index when the request was made, so later changes to the list do not
     * affect which row is removed.
     */
    final ShippingOrder item;

    DeleteItemResponseListener(OrderAdapter orderAdapter, int position) {
        this.orderAdapter = orderAdapter;
        this.item = orderAdapter.listData.get(position);
    }

    @Override
    public void onResponse(Object tag, String response) {
        String message;
        if (ResponseParser.parseSatus(response) == 0) {
            message = "删除成功";
            this.orderAdapter.listData.remove(this.item);
            this.orderAdapter.notifyDataSetChanged();
        } else {
            message = "操作失败";
        }
        // The hint dialog is shown in both cases, carrying either the success or the failure
        // message.
        HintDialog hintDialog = new HintDialog(this.orderAdapter.context);
        hintDialog.setHint(message);
        hintDialog.setOnPositiveClickListener(new DeleteResultDialogListener(this, hintDialog)).show();
    }
}

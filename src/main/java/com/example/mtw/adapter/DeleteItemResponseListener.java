package com.example.mtw.adapter;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.HintDialog;

/**
 * Shows the result of deleting the row at a fixed index and removes that row on success.
 */
class DeleteItemResponseListener implements r<String> {
    /**
     * This is the index when the request was made. The list must not change before the response
     * arrives, or another row is removed.
     */
    final int position;
    final OrderAdapter orderAdapter;

    DeleteItemResponseListener(OrderAdapter orderAdapter, int position) {
        this.orderAdapter = orderAdapter;
        this.position = position;
    }

    @Override
    public void onResponse(Object tag, String response) {
        String message;
        if (ResponseParser.parseSatus(response) == 0) {
            message = "删除成功";
            this.orderAdapter.listData.remove(this.position);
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

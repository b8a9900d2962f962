/*
 * Passes the phone number shown in a ShakeDetailAdapter row, trimmed, to the adapter listener's
 * callPhone; with no listener set the tap does nothing.
 */
package com.example.mtw.adapter;

import android.view.View;

class CallPhoneClickListener implements View.OnClickListener {
    final Object holder;
    final ShakeDetailAdapter adapter;

    CallPhoneClickListener(ShakeDetailAdapter adapter, Object holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The text is read on each click, so it reflects what tv_phone shows now; holder must be a
        // RedPhoneViewHolder.
        if (adapter.onShakeListRefreshListener != null)
            adapter.onShakeListRefreshListener.callPhone(((RedPhoneViewHolder) holder).tv_phone.getText().toString().trim());
    }
}

/*
 * Forwards a thumbnail tap to the adapter's listener, using the position captured at bind time.
 * The listener is read at tap time, so a later setOnItemClickListener still takes effect.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class PicThumbClickListener implements View.OnClickListener {
    final PicThumbAdapter adapter;
    final int position;

    PicThumbClickListener(PicThumbAdapter a,int position) {
        this.adapter = a;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}

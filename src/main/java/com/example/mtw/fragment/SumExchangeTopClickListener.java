/*
 * Handles a click by smoothly scrolling SumExchange_Activity's scroll view mSv back to its origin,
 * x 0 and y 0.
 */
package com.example.mtw.fragment;

import android.view.View;

class SumExchangeTopClickListener implements View.OnClickListener {
    private final SumExchange_Activity activity;

    SumExchangeTopClickListener(SumExchange_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSv.smoothScrollTo(0, 0);
    }
}

package com.example.mtw.activity.person;

import com.example.mtw.customview.dialog.PositiveClickListener;

/**
 * Closes the withdraw screen once the success dialog is confirmed.
 */
class WithdrawSuccessListener implements PositiveClickListener {
    private final Withdraw_Activity activity;

    WithdrawSuccessListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.finish();
    }
}

/*
 * Confirm action for the hint shown after bank details are saved. It closes singledialog and then
 * the activity's dialog, and afterwards requests the balance and the user's bank data again with
 * getYue and getUserBank.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.dialog.PositiveClickListener;

/**
 * 返回对话框的回调
 */
class PersonalBankDialogListener implements PositiveClickListener {

    private final PersonalBankResultListener personalBankResultListener;

    PersonalBankDialogListener(PersonalBankResultListener personalBankResultListener) {
        this.personalBankResultListener = personalBankResultListener;
    }

    @Override
    public void onPositiveClick() {
        personalBankResultListener.activity.singledialog.dismiss();
        personalBankResultListener.activity.dialog.dismiss();
        personalBankResultListener.activity.getYue();
        personalBankResultListener.activity.getUserBank();
    }
}

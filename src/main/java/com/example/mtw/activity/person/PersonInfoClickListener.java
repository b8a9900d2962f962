/*
 * Routes clicks on the profile screen. Save calls update and back finishes the activity. The area
 * field hides the keyboard and shows pvOptions preset to the last chosen positions.
 */
package com.example.mtw.activity.person;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.mtw.R;

class PersonInfoClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;

    PersonInfoClickListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.person_info_btn_save:
                this.activity.update();
                return;
            case R.id.iv_back:
                this.activity.finish();
                return;
            case R.id.person_info_et_area:
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The focus check
                // keeps getWindowToken from being called on null, and flag 2 is HIDE_NOT_ALWAYS.
                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService("input_method");
                if (imm.isActive() && this.activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
                }
                // The lists are set before the positions. The positions hold AreaSelectListener's
                // last choice, so reopening shows the previous selection.
                this.activity.pvOptions.setPicker(this.activity.options1Items, this.activity.options2Items, this.activity.options3Items, true);
                this.activity.pvOptions.setSelectOptions(this.activity.mAreaDefaultPosition1, this.activity.mAreaDefaultPosition2, this.activity.mAreaDefaultPosition3);
                this.activity.pvOptions.setCyclic(false, false, false);
                this.activity.pvOptions.setTextSize(18.0f);
                this.activity.pvOptions.show();
                return;
            default:
                return;
        }
    }
}

package com.example.mtw.activity.person;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.mtw.R;

/**
 * Handles save, back and opening the area picker on the profile screen.
 */
class PersonInfoClickListener implements View.OnClickListener {
    final PersonInfoActivity this$0;

    PersonInfoClickListener(PersonInfoActivity personInfoActivity) {
        this.this$0 = personInfoActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.person_info_btn_save:
                this.this$0.update();
                return;
            case R.id.iv_back:
                this.this$0.finish();
                return;
            case R.id.person_info_et_area:
                // The keyboard is hidden first so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) this.this$0.getSystemService("input_method");
                // getCurrentFocus can be null, so there must be a focused window token to hide.
                if (imm.isActive() && this.this$0.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(this.this$0.getCurrentFocus().getWindowToken(), 2);
                }
                // The current lists are set on every open, then the last saved selection is
                // restored.
                this.this$0.pvOptions.setPicker(this.this$0.options1Items, this.this$0.options2Items, this.this$0.options3Items, true);
                this.this$0.pvOptions.setSelectOptions(this.this$0.mAreaDefaultPosition1, this.this$0.mAreaDefaultPosition2, this.this$0.mAreaDefaultPosition3);
                this.this$0.pvOptions.setCyclic(false, false, false);
                this.this$0.pvOptions.setTextSize(18.0f);
                this.this$0.pvOptions.show();
                return;
            default:
                return;
        }
    }
}

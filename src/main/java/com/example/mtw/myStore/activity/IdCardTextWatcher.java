/*
 * Filters the ID card number field on the store profile screen as the user types.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.mtw.common.ValidateUtil;

class IdCardTextWatcher implements TextWatcher {
    final Activity_StoreZiliao activity;

    IdCardTextWatcher(Activity_StoreZiliao activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than the s argument.
        String idCard = activity.et_IdCardNumber.getText().toString();
        if (idCard.length() < 18) {
            // Under 18 characters, the text is replaced with the onlyNumFilter result whenever the
            // two differ. The equality check means the re-entrant call caused by setText changes
            // nothing and does not loop.
            String num = ValidateUtil.onlyNumFilter(idCard);
            if (!idCard.equals(num)) {
                activity.et_IdCardNumber.setText(num);
                activity.et_IdCardNumber.setSelection(num.length());
            }
        } else {
            // At 18 or more characters, text that passes isShenFenZheng is cut to its first 17
            // characters with the cursor at 17. The shorter text then runs through the first
            // branch when the watcher re-enters.
            if (ValidateUtil.isShenFenZheng(idCard)) {
                activity.et_IdCardNumber.setText(idCard.substring(0, 17));
                activity.et_IdCardNumber.setSelection(17);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Click handler for a subordinate dialog's search button: it passes the phone field's current text
 * to toSearch, which refilters every loaded entry into the displayed list and refreshes the
 * dialog's nested adapter.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.EditText;

import java.util.List;

class SearchClickListener implements View.OnClickListener {
    final SubordinateAdapter adapter;
    final EditText et_phone;
    final List testData;
    final List ListData;
    final SubordinateAdapter xiaXian_Adapter;
    SearchClickListener(SubordinateAdapter adapter, EditText et_phone, List testData, List ListData, SubordinateAdapter xiaXian_Adapter) {
        this.adapter = adapter;
        this.et_phone = et_phone;
        this.testData = testData;
        this.ListData = ListData;
        this.xiaXian_Adapter = xiaXian_Adapter;
    }

    @Override
    public void onClick(View v) {
        // An empty field makes toSearch copy every loaded entry back into view.
        adapter.toSearch(et_phone.getText().toString(),testData,ListData,xiaXian_Adapter);
    }
}

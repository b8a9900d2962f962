/*
 * Caches the views of one member-message row. MessageToMemberAdapter.buildHolder fills the fields
 * once, and bindViewData reuses them.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class MessageToMemberViewHolder {
    final MessageToMemberAdapter adapter;

    MessageToMemberViewHolder(MessageToMemberAdapter messageToMemberAdapter) {
        adapter = messageToMemberAdapter;
    }

    TextView tv_tomembertittle;
    TextView tv_tomembertime;
    TextView tv_tomessageneirong;
    CheckBox cb_delete;
    View ll_item;
}

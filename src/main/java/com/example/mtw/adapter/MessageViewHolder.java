/*
 * Caches the views of one message row. MessageAdapter.buildHolder fills the fields, and
 * bindViewData and MessageItemClickListener read them.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
    final MessageAdapter adapter;

    MessageViewHolder(MessageAdapter messageAdapter) {
        adapter = messageAdapter;
    }

    ImageView message_logo;
    TextView message_title;
    TextView message_content;
    TextView message_time;
    CheckBox my_checkbox;
    View ll_item;
}

/*
 * Keeps MessageAdapter.check_list in step with one row's checkbox. Checking adds the message id's
 * string form once, and unchecking removes it.
 */
package com.example.mtw.adapter;

import android.widget.CompoundButton;

import com.example.mtw.bean.Message_Bean;

class MessageCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MessageAdapter adapter;
    final Message_Bean.ListBean listEntity;

    MessageCheckListener(MessageAdapter messageAdapter, Message_Bean.ListBean item) {
        adapter = messageAdapter;
        listEntity = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The contains checks keep the list free of duplicates, so repeated events, such as the
        // one fired while binding, change nothing. remove gets a String, so it removes by value
        // rather than by index.
        if (isChecked){
            if (!adapter.check_list.contains(String.valueOf(listEntity.getId()))){
                adapter.check_list.add(String.valueOf(listEntity.getId()));
            }
        }else {
            if (adapter.check_list.contains(String.valueOf(listEntity.getId()))){
                adapter.check_list.remove(String.valueOf(listEntity.getId()));
            }
        }
    }
}

/*
 * Mirrors one member-message checkbox into MessageToMemberAdapter.check_list. Checking adds the
 * item's id once, and unchecking removes it.
 */
package com.example.mtw.adapter;

import android.widget.CompoundButton;

import com.example.mtw.bean.MessageToMemberBean;

class MessageToMemberCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MessageToMemberAdapter adapter;
    final MessageToMemberBean item;

    MessageToMemberCheckListener(MessageToMemberAdapter messageToMemberAdapter, MessageToMemberBean item) {
        adapter = messageToMemberAdapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The contains guards prevent duplicates and make repeated events, such as the one fired
        // during binding, harmless. remove receives a String, so it deletes by value.
        if (isChecked){
            if (!adapter.check_list.contains(item.getId())){
                adapter.check_list.add(item.getId());
            }
        }else {
            if (adapter.check_list.contains(item.getId())){
                adapter.check_list.remove(item.getId());
            }
        }
    }
}

/*
 * Handles a tap on a message row. In edit mode it flips the row's checkbox, which updates the
 * selection through MessageCheckListener. Otherwise it opens Message_Detail_Activity with the
 * message and drops the message id from the adapter's unread list.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.Message_Detail_Activity;
import com.example.mtw.bean.Message_Bean;
import com.example.mtw.common.UserUtil;

class MessageItemClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final Object viewHolder;
    final Message_Bean.ListBean listEntity;

    MessageItemClickListener(MessageAdapter messageAdapter, Object holder, Message_Bean.ListBean item) {
        adapter = messageAdapter;
        viewHolder = holder;
        listEntity = item;
    }

    @Override
    public void onClick(View v) {
        // isEdit is read when the tap happens, so switching modes takes effect without rebuilding
        // this listener.
        if (adapter.isEdit) {
            ((MessageViewHolder) viewHolder).my_checkbox
                    .setChecked(!((MessageViewHolder) viewHolder).my_checkbox.isChecked());
        } else {
            adapter.context.startActivity
                    (new Intent(adapter.context, Message_Detail_Activity.class)
                            .putExtra("msg", listEntity));
            //移除这个消息id，并保存到本地
            // new_msgs is saved only when it held this id.
            if (adapter.new_msgs.contains(String.valueOf(listEntity.getId()))) {
                // The argument is a String, so this is remove(Object), which deletes the matching
                // id by value and not by position.
                adapter.new_msgs.remove(String.valueOf(listEntity.getId()));
                UserUtil.savaNewMsgIds(adapter.new_msgs);
            }
        }
    }
}

/*
 * Toggles a member-message row's checkbox when the row is tapped in edit mode; outside edit mode a
 * tap does nothing. The toggle fires MessageToMemberCheckListener, which updates the adapter's
 * selection.
 */
package com.example.mtw.adapter;

import android.view.View;

class MessageToMemberItemClickListener implements View.OnClickListener {
    final MessageToMemberAdapter adapter;
    final Object viewHolder;

    MessageToMemberItemClickListener(MessageToMemberAdapter messageToMemberAdapter, Object holder) {
        adapter = messageToMemberAdapter;
        viewHolder = holder;
    }

    @Override
    public void onClick(View v) {
        // isEdit is checked per tap, so a mode change applies without rebinding.
        if (adapter.isEdit) {
            ((MessageToMemberViewHolder) viewHolder).cb_delete
                    .setChecked(!((MessageToMemberViewHolder) viewHolder).cb_delete.isChecked());
        }
    }
}

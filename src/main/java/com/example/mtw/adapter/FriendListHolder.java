/*
 * Holds one friend row's name and date views, found once in buildHolder and reused on each bind.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class FriendListHolder {
        final FriendListAdapter adapter;

        FriendListHolder(FriendListAdapter adapter) {
                this.adapter = adapter;
        }

        TextView tv_name;
        TextView tv_date;
}

/*
 * Turns a row tap into Activity_VIP_Center's detail dialog, so the tab must sit in that activity.
 */
package com.example.mtw.myStore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.myStore.activity.Activity_VIP_Center;

/**
 * A tapped member row opens that member's detail dialog in the VIP centre.
 */
class VipMemberItemClickListener implements AdapterView.OnItemClickListener {
    private final VipCenterListFragment fragment;

    VipMemberItemClickListener(VipCenterListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The member is taken by position from the fragment's members, and its id is passed as a
     * string.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((Activity_VIP_Center) fragment.getActivity())
                .showDetailDialog(String.valueOf(fragment.members.get(position).getMemberId()));
    }
}

package com.example.mtw.myStore.fragment;

/**
 * The VIP centre tab of the store's active members (活跃会员): those who joined or signed in within the last 30 days.
 */
public class VIP_Center_Huoyue_Fragment extends VipCenterListFragment {
    @Override
    String tabIndex() {
        return "2";
    }
}

package com.example.mtw.myStore.fragment;

/**
 * The VIP centre tab of the store's dormant members (睡眠会员): those with no activity in the last 30 days.
 */
public class VIP_Center_Shuimian_Fragment extends VipCenterListFragment {
    @Override
    String tabIndex() {
        return "3";
    }
}

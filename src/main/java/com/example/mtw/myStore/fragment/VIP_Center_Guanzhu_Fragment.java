package com.example.mtw.myStore.fragment;

/**
 * The VIP centre tab of the store's followed members (关注会员).
 */
public class VIP_Center_Guanzhu_Fragment extends VipCenterListFragment {
    @Override
    String tabIndex() {
        return "1";
    }
}

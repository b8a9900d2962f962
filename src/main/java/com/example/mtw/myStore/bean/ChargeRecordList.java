package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * The recharge options reply of GetRechargeMoney: {code, msg, list}.
 */
public class ChargeRecordList {
    private List<ChongzhiBean> list;

    public List<ChongzhiBean> getList() {
        return list;
    }
}

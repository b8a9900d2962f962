package com.example.mtw.bean;

import java.util.List;

/**
 * The DeliveryInfoList reply ({"status":..,"mes":..,"res":[..]}): the user's addresses in res.
 */
public class AddressListBean {

    private List<AddressBean> res;

    public List<AddressBean> getRes() {
        return res;
    }
}

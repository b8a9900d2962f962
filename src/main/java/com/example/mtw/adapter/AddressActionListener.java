/*
 * Declares two callbacks, each taking a row position: an edit tap, and one address's fields.
 */
package com.example.mtw.adapter;

/**
 * 地址管理操作接口
 */
public interface AddressActionListener {
    void onEditClick(int position);

    void addressdetail(String id, String name, String phone, String province_city_area_street, String address, int position);

}

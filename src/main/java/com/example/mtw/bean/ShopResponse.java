/*
 * Wraps an AddressDetailBean payload in res with the mes text and an int status, the same
 * three-part shape as HomeResponse and ClassResponse; status is 0 until set.
 */
package com.example.mtw.bean;

public class ShopResponse {

    private String mes;

    private AddressDetailBean res;
    private int status;

    public String getMes() {
        return mes;
    }

    public AddressDetailBean getRes() {
        return res;
    }


    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(AddressDetailBean res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

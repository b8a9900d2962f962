/*
 * Wraps a message, an int status and a list of CouponRecord entries; the setter keeps the passed
 * list as is, without checks.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 记录列表响应实体
 */
public class CouponListResponse {
    private String mes;
    private List<CouponRecord> res;
    private int status;

    public String getMes() {
        return mes;
    }

    /**
     * Null until setRes runs; iterating it then throws NullPointerException.
     */
    public List<CouponRecord> getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(List<CouponRecord> res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

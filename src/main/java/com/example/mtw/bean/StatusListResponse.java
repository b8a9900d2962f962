/*
 * Wraps a message, an int status and a list of StoreBean entries.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 状态列表响应实体
 */
public class StatusListResponse {
    private String mes;
    private List<StoreBean> res;
    private int status;

    public String getMes() {
        return mes;
    }

    public List<StoreBean> getRes() {
        return res;
    }

    /**
     * Reads 0 when never set, so an unset status cannot be told apart from a 0 that was sent.
     */
    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(List<StoreBean> res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

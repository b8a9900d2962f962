/*
 * Wraps a message, an int status and a list of NearbyStoreBean results.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 结果列表响应实体
 */
public class ResultListResponse {
    private String mes;
    private List<NearbyStoreBean> res;
    private int status;

    public String getMes() {
        return mes;
    }

    /**
     * Null until setRes runs; otherwise the same list object that was passed in is returned.
     */
    public List<NearbyStoreBean> getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(List<NearbyStoreBean> res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

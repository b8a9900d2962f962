/*
 * Result with a message, an int status and an untyped List<Object> res.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 简单响应实体
 */
public class SimpleResponse {
    
    private String mes;
    
    private List<Object> res;
    
    private int status;

    public String getMes() {
        return mes;
    }

    /**
     * Elements have no declared type, so the caller must cast each one, and a mismatch fails with
     * ClassCastException.
     */
    public List<Object> getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(List<Object> res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

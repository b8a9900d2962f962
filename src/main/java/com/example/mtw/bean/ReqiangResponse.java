/*
 * Wraps a ReqiangData payload with the mes text and an int status; status is 0 and the other
 * fields null until set.
 */
package com.example.mtw.bean;

public class ReqiangResponse {

    private String mes;
    private ReqiangData res;
    private int status;

    public String getMes() {
        return mes;
    }

    public ReqiangData getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(ReqiangData res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}

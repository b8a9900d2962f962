/*
 * Pairs a HomeData payload with mes and an int status; before the setters run, res and mes are
 * null and status is 0.
 */
package com.example.mtw.bean;

public class HomeResponse {

    private String mes;
    private HomeData res;
    private int status;

    public String getMes() {
        return mes;
    }

    public HomeData getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(HomeData res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}

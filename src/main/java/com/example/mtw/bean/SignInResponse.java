/*
 * Wraps a message, an int status and one SignInData in res.
 */
package com.example.mtw.bean;

/**
 * 签到API响应实体
 */
public class SignInResponse {
    private String mes;
    private SignInData res;
    private int status;

    public String getMes() {
        return mes;
    }

    /**
     * Null until setRes runs, so calling getRes().getQiandao() before then throws
     * NullPointerException.
     */
    public SignInData getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(SignInData res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

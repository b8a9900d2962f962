/*
 * Wraps a message, an int status and one WeChatResult, with a toString for debug output.
 */
package com.example.mtw.bean;

/**
 * 微信响应实体
 */
public class WeChatResponse {
    private String mes;
    private WeChatResult res;
    private int status;

    public String getMes() {
        return mes;
    }

    public WeChatResult getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(WeChatResult res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Gives text such as WeChatBean{status=1, mes='ok', res=null}; when res is set, it prints
        // through its own toString.
        return "WeChatBean{" +
                "status=" + status +
                ", mes='" + mes + '\'' +
                ", res=" + res +
                '}';
    }
}

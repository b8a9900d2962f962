/*
 * Wraps a ClassData payload with the mes text and an int status; status reads 0 and the other two
 * fields null until their setters run.
 */
package com.example.mtw.bean;

public class ClassResponse {

    private String mes;
    private ClassData res;
    private int status;

    public String getMes() {
        return mes;
    }

    public ClassData getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(ClassData res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}

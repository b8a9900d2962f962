/*
 * Result with code and msg text and a list of BankItem entries, without paging fields.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 列表响应实体
 */
public class ListResponse {
    private String code;
    private List<BankItem> list;
    private String msg;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored reference directly, so a caller's edits change this object's list.
     */
    public List<BankItem> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<BankItem> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

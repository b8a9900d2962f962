/*
 * Result with code and msg and the CashOutRecord list, without paging fields; code is text here,
 * not an int status.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 提现记录 API 响应实体
 */
public class WithdrawListResponse {
    
    private String code;
    
    private List<CashOutRecord> list;
    
    private String msg;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, or null if setList never ran.
     */
    public List<CashOutRecord> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<CashOutRecord> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

/*
 * Result with code and msg, an int currentGold and the list of GoldRecord entries.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 金币记录 API 响应实体
 */
public class GoldRecordResponse {
    
    private String code;
    
    /** 当前金币余额 */
    private int currentGold;
    
    private List<GoldRecord> list;
    
    private String msg;

    public String getCode() {
        return code;
    }

    /**
     * Returns 0 when never set, which looks the same as a real zero balance.
     */
    public int getCurrentGold() {
        return currentGold;
    }

    /**
     * Returns the stored list reference, or null if setList never ran.
     */
    public List<GoldRecord> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrentGold(int currentGold) {
        this.currentGold = currentGold;
    }

    public void setList(List<GoldRecord> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

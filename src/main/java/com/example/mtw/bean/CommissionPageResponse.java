/*
 * One page of commission results: code and msg text, the CommissionRecord list, and an int
 * hasNextPage that defaults to 0.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 佣金分页响应实体
 */
public class CommissionPageResponse {
    private String code;
    private int hasNextPage;
    private List<CommissionRecord> list;
    private String msg;

    public String getCode() {
        return code;
    }

    /**
     * Held as an int, not a boolean; this class gives no meaning to its values.
     */
    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<CommissionRecord> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHasNextPage(int hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<CommissionRecord> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

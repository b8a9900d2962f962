/*
 * Mutable page holder whose four fields are written and read through plain accessors; code and msg
 * are kept as strings, hasNextPage as an int flag, and list stays null until set, so readers
 * should check it before iterating.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * One page of the store's finance records (FinancialLog/GetPageList): hasNextPage is 1 while more pages follow.
 */
public class RecordPage {
    private String code;
    private String msg;
    private int hasNextPage;
    private List<CaiwuRecordItem> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(int hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<CaiwuRecordItem> getList() {
        return list;
    }

    public void setList(List<CaiwuRecordItem> list) {
        this.list = list;
    }
}

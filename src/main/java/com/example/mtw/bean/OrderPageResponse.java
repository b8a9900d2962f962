/*
 * Paged result carrying FriendInfo entries with code, msg and an int hasNextPage.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 分页响应实体
 */
public class OrderPageResponse {
    private String code;
    private int hasNextPage;
    private List<FriendInfo> list;
    private String msg;

    public String getCode() {
        return code;
    }

    /**
     * An int, not a boolean; unset, it reads 0.
     */
    public int getHasNextPage() {
        return hasNextPage;
    }

    /**
     * Null until setList runs; the stored reference is returned as is, not copied.
     */
    public List<FriendInfo> getList() {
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

    public void setList(List<FriendInfo> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

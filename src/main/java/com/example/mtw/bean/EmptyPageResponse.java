/*
 * A paged result shaped like the other paged responses, except that its list is typed
 * List<Object>, so entries carry no fixed type.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 空页响应实体
 */
public class EmptyPageResponse {
    private String code;
    private int hasNextPage;
    private List<Object> list;
    private String msg;

    public String getCode() {
        return code;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    /**
     * Callers must cast each element themselves; a wrong cast fails at runtime with
     * ClassCastException.
     */
    public List<Object> getList() {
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

    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

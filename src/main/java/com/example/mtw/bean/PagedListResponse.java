/*
 * Paged result for StoreItemBean entries, with code, msg and the hasNextPage int.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 店铺列表 API 响应实体
 */
public class PagedListResponse {
    
    private String code;
    
    /** 是否有下一页 */
    private int hasNextPage;
    
    private List<StoreItemBean> list;
    
    private String msg;

    public String getCode() {
        return code;
    }

    /**
     * Reads 0 when never set; the class itself attaches no meaning to any value.
     */
    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<StoreItemBean> getList() {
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

    /**
     * Stores the caller's list without copying, so later edits to that list show through getList.
     */
    public void setList(List<StoreItemBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * One page of downline members: the api/ reply {code, msg, hasNextPage (0 on the last page),
 * totalCount, list}.
 */
public class StorePageBean {
    private String code;
    private int hasNextPage;
    private int totalCount;
    private List<SubordinateInfo> list;

    public String getCode() {
        return code;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<SubordinateInfo> getList() {
        return list;
    }
}

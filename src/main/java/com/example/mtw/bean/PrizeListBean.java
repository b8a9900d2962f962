package com.example.mtw.bean;

import java.util.List;

/**
 * The reply of GetMyPrizeList: the member's prize records.
 */
public class PrizeListBean {
    private List<PrizeRecord> list;

    public List<PrizeRecord> getList() {
        return list;
    }
}

package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * The reply to the store's brand list.
 */
public class BrandListBean {
    private List<BrandBean> list;

    public List<BrandBean> getList() {
        return list;
    }
}

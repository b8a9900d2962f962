package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * The reply to the store's product category tree: the top categories, each holding its own.
 */
public class CategoryListBean {
    private List<CategoryBean> list;

    public List<CategoryBean> getList() {
        return list;
    }
}

package com.example.mtw.myStore.bean;

import com.example.mtw.bean.ProductCategoryBean;

import java.util.List;

/**
 * One page of exchange products as ProductListCallback reads it: the rows in {@code list}.
 */
public class XiaoFeiProductListBean {

    private List<ProductCategoryBean> list;

    public List<ProductCategoryBean> getList() {
        return list;
    }
}

/*
 * Holds one first-level category of the Fenlei_Url reply: its numeric id, its name and its
 * second-level ClassifyBean children, and it also inherits every field and accessor of
 * ProductCategoryBean.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * A first-level product category with its second-level categories.
 */
public class ProductClass extends ProductCategoryBean {

    private int productClassID_One;

    private String productClassName_One;

    private List<ClassifyBean> productClassificationTwoTwoList;

    public int getProductClassID_One() {
        return productClassID_One;
    }

    public String getProductClassName_One() {
        return productClassName_One;
    }

    public List<ClassifyBean> getProductClassificationTwoTwoList() {
        return productClassificationTwoTwoList;
    }
}

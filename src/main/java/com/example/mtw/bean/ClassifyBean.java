/*
 * Holds one second-level category's id and name together with the third-level categories under it.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * A second-level product category with its third-level categories.
 */
public class ClassifyBean extends ProductCategoryBean {

    private int productClassID_Two;

    private String productClassName_Two;

    private List<ClassifyThirdBean> productClassificationThreeList;

    public int getProductClassID_Two() {
        return productClassID_Two;
    }

    public String getProductClassName_Two() {
        return productClassName_Two;
    }

    /**
     * Returns the held list object itself, not a copy, so changes made through it affect this
     * bean.
     */
    public List<ClassifyThirdBean> getProductClassificationThreeList() {
        return productClassificationThreeList;
    }
}

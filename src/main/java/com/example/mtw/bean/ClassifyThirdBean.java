/*
 * Holds one third-level category's id, name and picture address.
 */
package com.example.mtw.bean;

/**
 * A third-level product category: its id, name and picture.
 */
public class ClassifyThirdBean extends ProductCategoryBean {

    private int productClassID_Three;

    private String productClassName_Three;

    private String imageUrl;

    public int getProductClassID_Three() {
        return productClassID_Three;
    }

    public String getProductClassName_Three() {
        return productClassName_Three;
    }

    /**
     * Returns the picture address exactly as the reply gave it.
     */
    public String getImageUrl() {
        return imageUrl;
    }
}

/*
 * Carries search settings as four ints and the KeyWords string. Implementing Serializable lets the
 * whole object go through Java serialization as one unit.
 */
package com.example.mtw.bean;

import java.io.Serializable;

public class Search_Option implements Serializable {

    /**
     * int fields read 0 until set, so an untouched option has pageIndex 0, type 0, productClass 0
     * and productClass_Two 0.
     */
    private  int  pageIndex;
    private  int  type;
    private  int  productClass;
    private  int  productClass_Two;
    private  String   KeyWords;

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        // No this is needed because parameter keyWords differs from field KeyWords in case.
        KeyWords = keyWords;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getProductClass() {
        return productClass;
    }

    public void setProductClass(int productClass) {
        this.productClass = productClass;
    }

    public int getProductClass_Two() {
        return productClass_Two;
    }

    public void setProductClass_Two(int productClass_Two) {
        this.productClass_Two = productClass_Two;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // With pageIndex 1 and KeyWords tea, this prints Search_Option{pageIndex=1, type=0,
        // productClass=0, productClass_Two=0, KeyWords='tea'}. Only KeyWords is quoted.
        return "Search_Option{" +
                "pageIndex=" + pageIndex +
                ", type=" + type +
                ", productClass=" + productClass +
                ", productClass_Two=" + productClass_Two +
                ", KeyWords='" + KeyWords + '\'' +
                '}';
    }
}

package com.example.mtw.bean;

import java.util.List;

/**
 * The product category reply of Fenlei_Url: {@code list} holds the first-level categories, each
 * with its second- and third-level children. The same class also carries one category row
 * (id, source as its label, leiXing) as the store's product screens read it.
 */
public class ProductCategoryBean {

    private List<ProductClass> list;

    private String id;

    private String source;

    private String leiXing;

    public List<ProductClass> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLeiXing(String leiXing) {
        this.leiXing = leiXing;
    }
}

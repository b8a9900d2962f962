/*
 * Wraps a category result: a message, a status code and the CategoryGroup list that forms the
 * tree's top level.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 分类 API 响应实体
 */
public class CategoryResponse {
    
    private String mes;
    
    /** 分类列表 */
    private List<CategoryGroup> res;
    
    /** 状态码 */
    private int status;

    public String getMes() {
        return mes;
    }

    public List<CategoryGroup> getRes() {
        return res;
    }

    /**
     * An int that reads 0 when never set.
     */
    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(List<CategoryGroup> res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Result that carries two lists, ProductType entries in list and RegionGroup entries in res,
 * alongside mes, Name and an int status.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 树形结构 API 响应实体
 */
public class TreeResponse {
    
    private List<ProductType> list;
    
    private String mes;
    
    private String Name;
    
    private List<RegionGroup> res;
    
    private int status;

    /**
     * The two lists are separate fields; setting one never changes the other.
     */
    public List<ProductType> getList() {
        return list;
    }

    public String getMes() {
        return mes;
    }

    public String getName() {
        return Name;
    }

    public List<RegionGroup> getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setList(List<ProductType> list) {
        this.list = list;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    /**
     * Assigns without this., since name differs in case from the field Name.
     */
    public void setName(String name) {
        Name = name;
    }

    public void setRes(List<RegionGroup> res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

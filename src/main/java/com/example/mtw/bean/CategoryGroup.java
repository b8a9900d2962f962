/*
 * Top level of the group, item, leaf tree: a name plus its CategoryItem children.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 分类分组实体
 */
public class CategoryGroup {
    
    /** 子分类列表 */
    private List<CategoryItem> list;
    
    /** 分组名称 */
    private String Name;

    /**
     * Returns the stored list itself, so changes a caller makes show here.
     */
    public List<CategoryItem> getList() {
        return list;
    }

    public String getName() {
        return Name;
    }

    public void setList(List<CategoryItem> list) {
        this.list = list;
    }

    public void setName(String name) {
        Name = name;
    }
}

package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * One category of the store's product category tree (ID, name, its children); type marks the
 * level the add-product popup indents it by (1 top, 2 second, 0 deeper).
 */
public class CategoryBean {
    private int ID;
    private String name;
    private List<CategoryBean> list;
    private int type;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public List<CategoryBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    /** Sets the level and returns this bean, so it can be added in the same expression. */
    public CategoryBean setType(int type) {
        this.type = type;
        return this;
    }
}

package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * One class of the two-level classification a store category is added under: ID, name, the
 * second-level classes it holds, and whether it is shown as a first-level (parent) row.
 */
public class ClassifyBean {
    private int ID;
    private String name;
    private List<ClassifyBean> list;
    private boolean type;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public List<ClassifyBean> getList() {
        return list;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}

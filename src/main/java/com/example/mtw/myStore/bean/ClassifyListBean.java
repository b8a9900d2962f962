package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * The reply to the two-level classification: the first-level classes with their children.
 */
public class ClassifyListBean {
    private List<ClassifyBean> list;

    public List<ClassifyBean> getList() {
        return list;
    }
}

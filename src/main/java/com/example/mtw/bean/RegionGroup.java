/*
 * Names a group and holds its JinbiRangeBean entries; it is the element type of TreeResponse's res
 * list.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 分组实体
 */
public class RegionGroup {
    
    /** 子项列表 */
    private List<JinbiRangeBean> list;
    
    /**
     * Null until setName runs.
     */
    private String Name;

    public List<JinbiRangeBean> getList() {
        return list;
    }

    public String getName() {
        return Name;
    }

    public void setList(List<JinbiRangeBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        Name = name;
    }
}

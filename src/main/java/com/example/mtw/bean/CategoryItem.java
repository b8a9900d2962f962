/*
 * Middle level of the group, item, leaf tree: an Id and Name plus CategoryLeaf children, with a
 * toString for debugging output.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * 分类项实体
 */
public class CategoryItem {
    
    private String Id;
    
    private String Name;
    
    /** 子项列表 */
    private List<CategoryLeaf> list;

    public String getId() {
        return Id;
    }

    public List<CategoryLeaf> getList() {
        return list;
    }

    public String getName() {
        return Name;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setList(List<CategoryLeaf> list) {
        this.list = list;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        // Builds text such as ListEntity{Id='7', Name='A', list=null}; a non-null list prints each
        // leaf through its own toString.
        return "ListEntity{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", list=" + list +
                '}';
    }
}

/*
 * Bottom level of the category tree: an Id and Name plus a fixed link to its CategoryItem.
 */
package com.example.mtw.bean;

/**
 * 叶子分类实体
 */
public
class CategoryLeaf {
    
    private String Id;
    
    private String Name;

    /** 关联的上级实体 */
    final CategoryItem   categoryItem;

    /**
     * Only constructor, so each leaf gets its parent up front.
     */
    public CategoryLeaf(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        // Omits categoryItem, so printing an item's leaves never loops back to the item.
        return "Entity{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                '}';
    }
}

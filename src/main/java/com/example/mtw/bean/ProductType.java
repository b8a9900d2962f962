package com.example.mtw.bean;

/**
 * One product category of the exchange lists' tab row: its name and its class id, as sent in
 * res[0].list of the category reply.
 */
public class ProductType {

    private String Name;
    private String Id;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}

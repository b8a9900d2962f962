package com.example.mtw.myStore.bean;

import java.io.Serializable;

/**
 * One brand activity as the store's brand activity list (StoreBrandActivity/GetList) holds it and
 * hands it to the detail screen: the product id and way (1 chain, 2 group-buy), and the activity
 * with its product, without a launch; the activity id is 0 while the store has not launched it.
 * It travels as an intent extra.
 */
public class StoreBrandActivityById_Bean implements Serializable {
    private String productId;
    private int way;
    private BrandActivityGrouponLaunch_Bean.Activity brandActivity;

    public String getProductId() {
        return productId;
    }

    public int getWay() {
        return way;
    }

    public BrandActivityGrouponLaunch_Bean.Activity getBrandActivity() {
        return brandActivity;
    }

    public void setBrandActivity(BrandActivityGrouponLaunch_Bean.Activity brandActivity) {
        this.brandActivity = brandActivity;
    }
}

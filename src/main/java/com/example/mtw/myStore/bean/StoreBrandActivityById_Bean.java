package com.example.mtw.myStore.bean;

import java.io.Serializable;

/**
 * One brand activity as the group-buy list hands it to the detail screen: the activity with its
 * product, without a launch. It travels as an intent extra.
 */
public class StoreBrandActivityById_Bean implements Serializable {
    private BrandActivityGrouponLaunch_Bean.Activity brandActivity;

    public BrandActivityGrouponLaunch_Bean.Activity getBrandActivity() {
        return brandActivity;
    }

    public void setBrandActivity(BrandActivityGrouponLaunch_Bean.Activity brandActivity) {
        this.brandActivity = brandActivity;
    }
}

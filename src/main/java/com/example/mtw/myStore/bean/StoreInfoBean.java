package com.example.mtw.myStore.bean;

/**
 * What the promotion page of a shake activity shows (BrandActivity GetAdvertise): the store's
 * name, phone and address, the activity's name and end time, and its prizes as one text.
 */
public class StoreInfoBean {
    private String storeName;
    private String storePhone;
    private String storeAddress;
    private String activityName;
    private String endTime;
    private String prizes;

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPrizes() {
        return prizes;
    }
}

package com.example.mtw.myStore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group-buy launch (BrandActivityGrouponLaunch/GetById): its state, how many have joined, how
 * many are needed, the price of the step reached, and the brand activity with its product. It
 * travels between screens as an intent extra, and is read both with Gson and with fastjson.
 */
public class BrandActivityGrouponLaunch_Bean implements Serializable {
    private int id;
    /** 1 not yet reached, 2 expired without reaching, 3 reached, 4 cancelled. */
    private int state;
    private int joinCount;
    private int stepCount;
    private double stepPrice;
    private Activity activity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public double getStepPrice() {
        return stepPrice;
    }

    public void setStepPrice(double stepPrice) {
        this.stepPrice = stepPrice;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The brand activity: its id, the store owner's member id, its end time and its product. */
    public static class Activity implements Serializable {
        private int id;
        private int storeMemberId;
        /** "yyyy-MM-dd HH:mm:ss". */
        private String endTime;
        private Product product;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStoreMemberId() {
            return storeMemberId;
        }

        public void setStoreMemberId(int storeMemberId) {
            this.storeMemberId = storeMemberId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Product getProduct() {
            return product;
        }

        public void setProduct(Product product) {
            this.product = product;
        }
    }

    /** The activity's product: title, market price, description (HTML) and images. */
    public static class Product implements Serializable {
        private String title;
        private double marketPrice;
        private String description;
        private List<ProductImage> productImageList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<ProductImage> getProductImageList() {
            return productImageList;
        }

        public void setProductImageList(List<ProductImage> productImageList) {
            this.productImageList = productImageList;
        }
    }

    /** One product image. */
    public static class ProductImage implements Serializable {
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}

package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * A page of the store's own products (StoreProduct GetPageList): id, title, sale and market
 * price, stock, coins to exchange and the main picture.
 */
public class ProductListResponse {
    private List<Product> list;

    public List<Product> getList() {
        return list;
    }

    /** One product of the store. */
    public static class Product {
        private String id;
        private String title;
        private double salePrice;
        private double marketPrice;
        private int stock;
        private int exchangeGold;
        private String imagePath;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public int getStock() {
            return stock;
        }

        public int getExchangeGold() {
            return exchangeGold;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}

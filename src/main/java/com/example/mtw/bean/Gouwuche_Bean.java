/*
 * Models a nested cart answer. The outer object holds mes, status and res. res (ResEntity) holds
 * ShopCartList; each ShopCartListEntity holds one shop's ShopID, ShopName, ShopLogo and
 * ProductList; each ProductListEntity holds one product's values as Strings. Reaching a product
 * means walking getRes().getShopCartList().get(i).getProductList().get(j), and any step can be
 * null if never set, so callers check each level. Only ProductListEntity implements Serializable,
 * so a single product can go through Java serialization on its own, while the enclosing levels
 * cannot.
 */
package com.example.mtw.bean;

import java.io.Serializable;
import java.util.List;

public class Gouwuche_Bean {

    private String mes;

    private ResEntity res;
    /**
     * Primitive int, so it reads 0 rather than null when never set.
     */
    private int status;

    public String getMes() {
        return mes;
    }

    public ResEntity getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(ResEntity res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so it needs no enclosing Gouwuche_Bean instance: new
     * Gouwuche_Bean.ResEntity() works on its own.
     */
    public static class ResEntity {

        private List<ShopCartListEntity> ShopCartList;

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean.
         */
        public List<ShopCartListEntity> getShopCartList() {
            return ShopCartList;
        }

        public void setShopCartList(List<ShopCartListEntity> ShopCartList) {
            this.ShopCartList = ShopCartList;
        }

        /**
         * Also static, one level deeper: create it with new
         * Gouwuche_Bean.ResEntity.ShopCartListEntity().
         */
        public static class ShopCartListEntity {
            private String ShopLogo;
            private String ShopName;

            /**
             * A product belongs to this shop only through this list; ProductListEntity keeps no
             * ShopID, so taking a product out of the list loses which shop it came from.
             */
            private List<ProductListEntity> ProductList;
            private String ShopID;

            public List<ProductListEntity> getProductList() {
                return ProductList;
            }

            public String getShopID() {
                return ShopID;
            }

            public String getShopLogo() {
                return ShopLogo;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setProductList(List<ProductListEntity> ProductList) {
                this.ProductList = ProductList;
            }

            public void setShopID(String ShopID) {
                this.ShopID = ShopID;
            }

            public void setShopLogo(String ShopLogo) {
                this.ShopLogo = ShopLogo;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            /**
             * Implements Serializable with no serialVersionUID, so the JVM derives one from the
             * class shape. Adding, removing or retyping a field changes that id, and data
             * serialized with the old shape then fails to deserialize.
             */
            public static class ProductListEntity implements Serializable {

                /**
                 * Count, Price, OrderPrice, PriceTotal, jinbi and jinbi_dikou are all Strings, and
                 * no field here is derived from another. Each getter returns exactly the value
                 * last set, or null if none was set.
                 */
                private String Count;
                private String ActivityDescription;
                private String PromotionID;
                private String OrderPrice;
                private String Img;
                private String Price;
                private String Name;
                private String Code;
                private String ID;
                private String jinbi_dikou;
                private String jinbi;
                private String PriceTotal;
                private String saleForm;

                public String getActivityDescription() {
                    return ActivityDescription;
                }

                public String getCode() {
                    return Code;
                }

                public String getCount() {
                    return Count;
                }

                public String getID() {
                    return ID;
                }

                public String getImg() {
                    return Img;
                }

                public String getJinbi() {
                    return jinbi;
                }

                public String getJinbi_dikou() {
                    return jinbi_dikou;
                }

                public String getName() {
                    return Name;
                }

                public String getOrderPrice() {
                    return OrderPrice;
                }

                public String getPrice() {
                    return Price;
                }

                public String getPriceTotal() {
                    return PriceTotal;
                }

                public String getPromotionID() {
                    return PromotionID;
                }

                public String getSaleForm() {
                    return saleForm;
                }

                public void setActivityDescription(String ActivityDescription) {
                    this.ActivityDescription = ActivityDescription;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public void setCount(String Count) {
                    this.Count = Count;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setImg(String Img) {
                    this.Img = Img;
                }

                public void setJinbi(String jinbi) {
                    this.jinbi = jinbi;
                }

                public void setJinbi_dikou(String jinbi_dikou) {
                    this.jinbi_dikou = jinbi_dikou;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setOrderPrice(String OrderPrice) {
                    this.OrderPrice = OrderPrice;
                }

                public void setPrice(String Price) {
                    this.Price = Price;
                }

                public void setPriceTotal(String PriceTotal) {
                    this.PriceTotal = PriceTotal;
                }

                public void setPromotionID(String PromotionID) {
                    this.PromotionID = PromotionID;
                }

                public void setSaleForm(String saleForm) {
                    this.saleForm = saleForm;
                }
            }
        }
    }
}

/*
 * Groups the home payload into nine lists. One, Two, Three, Six and Eight_Advert are typed with
 * their entity classes, while Four, Five, Seven_Advert and ProductClass are List<Object>, so their
 * elements carry no fixed shape here. Getters hand back the stored lists and setters keep the
 * given reference, with no copying in either direction.
 */
package com.example.mtw.bean;

import java.util.List;

public class HomeData {

    private List<EightAdvertEntity> Eight_Advert;
    /**
     * Elements are plain Object, so reading them needs instanceof checks or casts, and a wrong
     * cast fails only at run time with ClassCastException.
     */
    private List<Object> Five_Advert;
    private List<Object> Four_Advert;

    private List<OneAdvertEntity> One_Advert;
    private List<Object> ProductClass;
    private List<Object> Seven_Advert;

    private List<SixAdvertEntity> Six_Advert;

    private List<ThreeAdvertEntity> Three_Advert;

    private List<TwoAdvertEntity> Two_Advert;

    /**
     * Returns null, not an empty list, when never set, so check before iterating.
     */
    public List<EightAdvertEntity> getEight_Advert() {
        return Eight_Advert;
    }

    public List<Object> getFive_Advert() {
        return Five_Advert;
    }

    public List<Object> getFour_Advert() {
        return Four_Advert;
    }

    public List<OneAdvertEntity> getOne_Advert() {
        return One_Advert;
    }

    public List<Object> getProductClass() {
        return ProductClass;
    }

    public List<Object> getSeven_Advert() {
        return Seven_Advert;
    }

    public List<SixAdvertEntity> getSix_Advert() {
        return Six_Advert;
    }

    public List<ThreeAdvertEntity> getThree_Advert() {
        return Three_Advert;
    }

    public List<TwoAdvertEntity> getTwo_Advert() {
        return Two_Advert;
    }

    public void setEight_Advert(List<EightAdvertEntity> Eight_Advert) {
        this.Eight_Advert = Eight_Advert;
    }

    public void setFive_Advert(List<Object> Five_Advert) {
        this.Five_Advert = Five_Advert;
    }

    public void setFour_Advert(List<Object> Four_Advert) {
        this.Four_Advert = Four_Advert;
    }

    public void setOne_Advert(List<OneAdvertEntity> One_Advert) {
        this.One_Advert = One_Advert;
    }

    public void setProductClass(List<Object> ProductClass) {
        this.ProductClass = ProductClass;
    }

    public void setSeven_Advert(List<Object> Seven_Advert) {
        this.Seven_Advert = Seven_Advert;
    }

    public void setSix_Advert(List<SixAdvertEntity> Six_Advert) {
        this.Six_Advert = Six_Advert;
    }

    public void setThree_Advert(List<ThreeAdvertEntity> Three_Advert) {
        this.Three_Advert = Three_Advert;
    }

    public void setTwo_Advert(List<TwoAdvertEntity> Two_Advert) {
        this.Two_Advert = Two_Advert;
    }
}

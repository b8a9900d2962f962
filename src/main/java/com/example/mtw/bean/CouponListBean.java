package com.example.mtw.bean;

import java.util.List;

/**
 * The GetCoupon.aspx reply: the coupons are in res.
 */
public class CouponListBean {
    private List<Coupon> res;

    public List<Coupon> getRes() {
        return res;
    }
}

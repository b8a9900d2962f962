package com.example.mtw.bean;

/**
 * The account overview reply of MemberInfo.aspx: in res, the member's balance, gold, silver,
 * coupon and red-packet counts, each as text.
 */
public class MemberInfo_Bean {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    /**
     * The member's amounts: balance (mainprice), gold (score), silver (yinBi), coupons and red
     * packets.
     */
    public static class ResBean {
        private String mainprice;
        private String score;
        private String yinBi;
        private String coupon;
        private String redenvelope;

        public String getMainprice() {
            return mainprice;
        }

        public String getScore() {
            return score;
        }

        public String getYinBi() {
            return yinBi;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getRedenvelope() {
            return redenvelope;
        }
    }
}

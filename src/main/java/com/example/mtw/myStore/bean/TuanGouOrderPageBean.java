package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * A page of the members who joined one group-buy launch (BrandActivityGrouponRegister
 * GetPageListByLaunchId): name, mobile, when and the price paid.
 */
public class TuanGouOrderPageBean {
    private List<Register> list;

    public List<Register> getList() {
        return list;
    }

    /** One member who joined. */
    public static class Register {
        private String memberName;
        private String mobile;
        private String registerTime;
        private double price;

        public String getMemberName() {
            return memberName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public double getPrice() {
            return price;
        }
    }
}

/*
 * Three double rates, one per prize level 1 to 3, each with a getter and setter; nothing checks
 * that they stay in range or sum to any total.
 */
package com.example.mtw.bean;

/**
 * 奖级比例实体
 */
public class PrizeLevelRates {
    
    /** 一级奖励比例 */
    private double prizeLv1;
    
    /** 二级奖励比例 */
    private double prizeLv2;
    
    /** 三级奖励比例 */
    private double prizeLv3;

    /**
     * Unset rates read 0.0.
     */
    public double getPrizeLv1() {
        return prizeLv1;
    }

    public double getPrizeLv2() {
        return prizeLv2;
    }

    public double getPrizeLv3() {
        return prizeLv3;
    }

    public void setPrizeLv1(double prizeLv1) {
        this.prizeLv1 = prizeLv1;
    }

    public void setPrizeLv2(double prizeLv2) {
        this.prizeLv2 = prizeLv2;
    }

    public void setPrizeLv3(double prizeLv3) {
        this.prizeLv3 = prizeLv3;
    }
}

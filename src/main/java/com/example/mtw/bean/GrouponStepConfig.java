/*
 * Three parallel tiers of group-buy settings: for each step n from 1 to 3 there is an int launch
 * reward, an int person count pcuStepN and a double priceStepN. A tier's values belong together
 * only by their matching suffix; no field links them, and nothing checks any order between tiers.
 */
package com.example.mtw.bean;

/**
 * 拼团阶梯配置实体
 */
public class GrouponStepConfig {
    
    /** 第一阶梯发起奖励 */
    private int launchRewardStep1;
    
    /** 第二阶梯发起奖励 */
    private int launchRewardStep2;
    
    /** 第三阶梯发起奖励 */
    private int launchRewardStep3;
    
    /** 第一阶梯拼团人数 */
    private int pcuStep1;
    
    /** 第二阶梯拼团人数 */
    private int pcuStep2;
    
    /** 第三阶梯拼团人数 */
    private int pcuStep3;
    
    /** 第一阶梯价格 */
    private double priceStep1;
    
    /** 第二阶梯价格 */
    private double priceStep2;
    
    /** 第三阶梯价格 */
    private double priceStep3;

    /**
     * No rule ties the tiers together: pcuStep2 need not exceed pcuStep1, and the class keeps
     * whatever values it is given.
     */
    public int getLaunchRewardStep1() {
        return launchRewardStep1;
    }

    public int getLaunchRewardStep2() {
        return launchRewardStep2;
    }

    public int getLaunchRewardStep3() {
        return launchRewardStep3;
    }

    /**
     * Unset counts read 0, and unset prices read 0.0.
     */
    public int getPcuStep1() {
        return pcuStep1;
    }

    public int getPcuStep2() {
        return pcuStep2;
    }

    public int getPcuStep3() {
        return pcuStep3;
    }

    /**
     * Prices are doubles, so 9.9 is stored as the nearest binary fraction; multiplying it by a
     * pcuStep1 of 3 gives 29.700000000000003.
     */
    public double getPriceStep1() {
        return priceStep1;
    }

    public double getPriceStep2() {
        return priceStep2;
    }

    public double getPriceStep3() {
        return priceStep3;
    }

    public void setLaunchRewardStep1(int launchRewardStep1) {
        this.launchRewardStep1 = launchRewardStep1;
    }

    public void setLaunchRewardStep2(int launchRewardStep2) {
        this.launchRewardStep2 = launchRewardStep2;
    }

    public void setLaunchRewardStep3(int launchRewardStep3) {
        this.launchRewardStep3 = launchRewardStep3;
    }

    public void setPcuStep1(int pcuStep1) {
        this.pcuStep1 = pcuStep1;
    }

    public void setPcuStep2(int pcuStep2) {
        this.pcuStep2 = pcuStep2;
    }

    public void setPcuStep3(int pcuStep3) {
        this.pcuStep3 = pcuStep3;
    }

    public void setPriceStep1(double priceStep1) {
        this.priceStep1 = priceStep1;
    }

    public void setPriceStep2(double priceStep2) {
        this.priceStep2 = priceStep2;
    }

    public void setPriceStep3(double priceStep3) {
        this.priceStep3 = priceStep3;
    }
}

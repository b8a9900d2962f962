/*
 * Bundles a group-buy product result: code and msg, the PrizeLevelRates in chain, the
 * GrouponStepConfig in groupon, the ProductPrice in product, and an int isAllowModify flag.
 */
package com.example.mtw.bean;

/**
 * 拼团商品详情实体
 */
public class GrouponProductDetail {
    
    private PrizeLevelRates chain;
    
    private String code;
    
    private GrouponStepConfig groupon;
    
    private int isAllowModify;
    
    private String msg;
    
    private ProductPrice product;

    /**
     * Nested objects start null, so calling getChain().getPrizeLv1() before setChain throws
     * NullPointerException.
     */
    public PrizeLevelRates getChain() {
        return chain;
    }

    public String getCode() {
        return code;
    }

    public GrouponStepConfig getGroupon() {
        return groupon;
    }

    /**
     * An int flag whose values this class does not interpret; it defaults to 0.
     */
    public int getIsAllowModify() {
        return isAllowModify;
    }

    public String getMsg() {
        return msg;
    }

    public ProductPrice getProduct() {
        return product;
    }

    public void setChain(PrizeLevelRates chain) {
        this.chain = chain;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGroupon(GrouponStepConfig groupon) {
        this.groupon = groupon;
    }

    public void setIsAllowModify(int isAllowModify) {
        this.isAllowModify = isAllowModify;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProduct(ProductPrice product) {
        this.product = product;
    }
}

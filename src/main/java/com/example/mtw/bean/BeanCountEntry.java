/*
 * Holds three amounts, count_YinBi, kehuan_jinbi and RMB, as unparsed strings that stay null until
 * set.
 */
package com.example.mtw.bean;

/**
 * 银币数量条目
 */
public class BeanCountEntry {
    private String count_YinBi;
    private String kehuan_jinbi;
    private String RMB;

    public String getCount_YinBi() {
        return count_YinBi;
    }

    public String getKehuan_jinbi() {
        return kehuan_jinbi;
    }

    public String getRMB() {
        return RMB;
    }

    public void setCount_YinBi(String count_YinBi) {
        this.count_YinBi = count_YinBi;
    }

    public void setKehuan_jinbi(String kehuan_jinbi) {
        this.kehuan_jinbi = kehuan_jinbi;
    }

    /**
     * No this. prefix is needed, since the parameter rmb differs in case from the field RMB.
     */
    public void setRMB(String rmb) {
        RMB = rmb;
    }
}

package com.example.mtw.bean;

/**
 * The res of the CalculationBalancePayment reply: what is still owed after the balance (cha, text
 * such as "￥12.00") and the balance to be taken (yeE).
 */
public class SettlementOrderEntity {

    private String cha;
    private String yeE;

    public String getCha() {
        return cha;
    }

    public String getYeE() {
        return yeE;
    }
}

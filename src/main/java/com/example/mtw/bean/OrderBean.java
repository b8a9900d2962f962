package com.example.mtw.bean;

/**
 * The res of the CalculationBalancePayment reply as the 消费全返 pay screen reads it: cha and yeE as
 * in SettlementOrderEntity, plus the amount payable (yingfukuan) that goes on to the balance payment.
 */
public class OrderBean extends SettlementOrderEntity {

    private String yingfukuan;

    public String getYingfukuan() {
        return yingfukuan;
    }
}

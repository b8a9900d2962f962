package com.example.mtw.bean;

/**
 * The CalculationBalancePayment reply ({"status":..,"mes":..,"res":{..}}): mes ("余额充足" when the
 * balance covers the order) and the amounts in res.
 */
public class PayInfoBean {

    private String mes;
    private OrderBean res;

    public String getMes() {
        return mes;
    }

    public OrderBean getRes() {
        return res;
    }
}

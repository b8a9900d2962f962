package com.example.mtw.bean;

/**
 * One bank the server offers for withdrawals and card binding: its id and name.
 */
public class BankItem {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

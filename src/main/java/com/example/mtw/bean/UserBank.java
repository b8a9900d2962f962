/*
 * Holds the withdrawal account as plain fields, each with a getter and a setter; accountType tells
 * what the other fields describe, 1 for an Alipay account and 2 for a bank card.
 */
package com.example.mtw.bean;

/**
 * The account a user has bound for withdrawals: type (1 Alipay, 2 bank card), account number,
 * holder's name, bank name and branch.
 */
public class UserBank {
    private int accountType;
    /**
     * The account number is kept as text, so leading zeros and long card numbers survive as typed.
     */
    private String accountNum;
    private String accountName;
    /**
     * bankName is the bank itself, while accountBank below holds the branch.
     */
    private String bankName;
    private String accountBank;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }
}

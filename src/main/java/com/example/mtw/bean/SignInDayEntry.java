/*
 * Holds one string, dya, which is null until setDya runs.
 */
package com.example.mtw.bean;

/**
 * 签到日条目
 */
public class SignInDayEntry {
    private String dya;

    public String getDya() {
        return dya;
    }

    public void setDya(String dya) {
        this.dya = dya;
    }
}

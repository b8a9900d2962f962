/*
 * Holds a single string field, prize_Day, which stays null until setPrize_Day runs.
 */
package com.example.mtw.bean;

/**
 * 奖励日条目
 */
public class PrizeDayEntry {
    private String prize_Day;

    public String getPrize_Day() {
        return prize_Day;
    }

    public void setPrize_Day(String prize_Day) {
        this.prize_Day = prize_Day;
    }
}

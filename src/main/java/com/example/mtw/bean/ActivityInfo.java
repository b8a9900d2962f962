package com.example.mtw.bean;

/**
 * The brand activity (presale or group buy) a purchase order belongs to; endTime is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class ActivityInfo {
    private String endTime;

    public String getEndTime() {
        return endTime;
    }
}

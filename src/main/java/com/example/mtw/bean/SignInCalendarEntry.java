/*
 * One calendar entry with dangqian_Day, danqianyuegong_Day, Day and Month, all kept as strings.
 */
package com.example.mtw.bean;

/**
 * 签到日历条目
 */
public class SignInCalendarEntry {
    private String dangqian_Day;
    private String danqianyuegong_Day;
    private String Day;
    private String Month;

    public String getDangqian_Day() {
        return dangqian_Day;
    }

    public String getDanqianyuegong_Day() {
        return danqianyuegong_Day;
    }

    /**
     * Day and Month are text, so arithmetic on them, such as Day plus 1, needs a parse first.
     */
    public String getDay() {
        return Day;
    }

    public String getMonth() {
        return Month;
    }

    public void setDangqian_Day(String dangqian_Day) {
        this.dangqian_Day = dangqian_Day;
    }

    public void setDanqianyuegong_Day(String danqianyuegong_Day) {
        this.danqianyuegong_Day = danqianyuegong_Day;
    }

    /**
     * Assigns without this., because day differs in case from the field Day.
     */
    public void setDay(String day) {
        Day = day;
    }

    public void setMonth(String month) {
        Month = month;
    }
}

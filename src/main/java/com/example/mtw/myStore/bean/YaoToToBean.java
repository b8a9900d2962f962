package com.example.mtw.myStore.bean;

/**
 * One shake activity (摇拓拓) of the store's list: its id, name, dates and state (1 not started
 * yet, 2 running, 3 ended).
 */
public class YaoToToBean {
    private int id;
    private String name;
    private String beginTime;
    private String endTime;
    private int state;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getState() {
        return state;
    }
}

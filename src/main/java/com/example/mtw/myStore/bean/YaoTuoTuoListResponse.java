package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * A page of the store's shake activities (ShakeToTo ActivityList): whether the store's right to
 * run them is still valid (isAvailable 1), the right's name and time left, whether more pages
 * follow (hasNext 1) and the rows.
 */
public class YaoTuoTuoListResponse {
    private int isAvailable;
    private String name;
    private String littleTime;
    private int hasNext;
    private List<YaoToToBean> list;

    public int getIsAvailable() {
        return isAvailable;
    }

    public String getName() {
        return name;
    }

    public String getLittleTime() {
        return littleTime;
    }

    public int getHasNext() {
        return hasNext;
    }

    public List<YaoToToBean> getList() {
        return list;
    }
}

package com.example.mtw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of a shake draw (ShakeToTo DrawLog/Draw): the draws left, whether this draw won, the
 * member's draw state in the activity, the prizes won so far (prizeDrawLogList) with the current
 * one (prize), and the store where prizes are collected.
 */
public class YaoJiangDrawLog_Bean implements Serializable {
    private int surplusDrawTimes;
    private int isPrize;
    private int drawResultState;
    private List<PrizeDrawLogListEntity> prizeDrawLogList;
    private PrizeEntity prize;
    private String storeName;
    private String storePhone;
    private String prizeAddress;

    public int getSurplusDrawTimes() {
        return surplusDrawTimes;
    }

    public int getIsPrize() {
        return isPrize;
    }

    public int getDrawResultState() {
        return drawResultState;
    }

    public List<PrizeDrawLogListEntity> getPrizeDrawLogList() {
        return prizeDrawLogList;
    }

    public PrizeEntity getPrize() {
        return prize;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getPrizeAddress() {
        return prizeAddress;
    }

    /**
     * One winning draw: its draw log id and prize level.
     */
    public static class PrizeDrawLogListEntity implements Serializable {
        private int id;
        private int prizeLv;

        public int getId() {
            return id;
        }

        public int getPrizeLv() {
            return prizeLv;
        }
    }

    /**
     * The prize of this draw, or the one chosen: its level.
     */
    public static class PrizeEntity implements Serializable {
        private int lv;

        public int getLv() {
            return lv;
        }
    }
}

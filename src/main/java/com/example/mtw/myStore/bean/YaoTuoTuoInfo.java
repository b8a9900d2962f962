package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * One shake activity as the add and edit screen reads and sends it (ShakeToTo ShakeToToInfo,
 * Create, Edit): name, draws per member, end time, where prizes are collected and the prize
 * levels, each with its name, the coins it gives and its chance in percent.
 */
public class YaoTuoTuoInfo {
    private int id;
    private String name;
    private int drawTimes;
    private String endTime;
    private String prizeAddress;
    private List<Prize> prizes;

    /** One prize level. */
    public static class Prize {
        private int lv;
        private String name;
        private int gold;
        private int rate;

        public Prize(int lv, String name, int gold, int rate) {
            this.lv = lv;
            this.name = name;
            this.gold = gold;
            this.rate = rate;
        }

        public int getLv() {
            return lv;
        }

        public String getName() {
            return name;
        }

        public int getGold() {
            return gold;
        }

        public int getRate() {
            return rate;
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawTimes() {
        return drawTimes;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPrizeAddress() {
        return prizeAddress;
    }

    public List<Prize> getPrizes() {
        return prizes;
    }
}

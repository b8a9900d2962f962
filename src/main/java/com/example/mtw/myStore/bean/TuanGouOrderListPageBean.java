package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * A page of the group-buy launches of one brand activity (BrandActivityGrouponLaunch
 * GetPageListByActivityId): who launched, how many joined, when, and the state (0 waiting for the
 * store, 1 agreed, 2 refused).
 */
public class TuanGouOrderListPageBean {
    private List<Launch> list;

    public List<Launch> getList() {
        return list;
    }

    /** One launch. */
    public static class Launch {
        private int id;
        private String memberName;
        private String mobile;
        private int joinCount;
        private String launchTime;
        private int state;

        public int getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMobile() {
            return mobile;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public String getLaunchTime() {
            return launchTime;
        }

        public int getState() {
            return state;
        }
    }
}

package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * A page of the members who took part in a red packet activity (RedPacket MemberShareStats): each
 * with what they received (coins when scissionWay is 1, else yuan) and how many members they
 * brought in.
 */
public class MemberStatsResponse {
    private List<MemberStats> listMemberStats;

    /** One member's part in the activity. */
    public static class MemberStats {
        private String memberName;
        private int scissionWay;
        private int getGold;
        private double getMoney;
        private int developCount;

        public String getMemberName() {
            return memberName;
        }

        public int getScissionWay() {
            return scissionWay;
        }

        public int getGetGold() {
            return getGold;
        }

        public double getGetMoney() {
            return getMoney;
        }

        public int getDevelopCount() {
            return developCount;
        }
    }

    public List<MemberStats> getListMemberStats() {
        return listMemberStats;
    }
}

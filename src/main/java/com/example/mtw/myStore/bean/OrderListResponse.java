package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * A page of the orders of one chain activity (BrandActivityChainJoin GetPageListByActivityId):
 * who joined, when, through whom, and the prize level reached.
 */
public class OrderListResponse {
    private List<ChainJoin> list;

    public List<ChainJoin> getList() {
        return list;
    }

    /** One member's order in the chain. */
    public static class ChainJoin {
        private String memberName;
        private String mobile;
        private String joinTime;
        private String referrerName;
        private int prizeLevel;

        public String getMemberName() {
            return memberName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public String getReferrerName() {
            return referrerName;
        }

        public int getPrizeLevel() {
            return prizeLevel;
        }
    }
}

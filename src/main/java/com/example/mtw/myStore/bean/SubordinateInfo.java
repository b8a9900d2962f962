package com.example.mtw.myStore.bean;

/**
 * One downline member: id, name, mobile, how many downlines of their own they have, when they
 * joined, and whether they opened a store (1) or not.
 */
public class SubordinateInfo {
    private int memberId;
    private String memberName;
    private String mobile;
    private int subMemberCount;
    private String subTime;
    private int isOpenStore;

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSubMemberCount() {
        return subMemberCount;
    }

    public String getSubTime() {
        return subTime;
    }

    public int getIsOpenStore() {
        return isOpenStore;
    }
}

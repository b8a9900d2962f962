package com.example.mtw.bean;

/**
 * One of the member's friends (a downline at any level): name and the time they joined.
 */
public class FriendInfo {
    private String memberName;
    private String createTime;

    public String getMemberName() {
        return memberName;
    }

    public String getCreateTime() {
        return createTime;
    }
}

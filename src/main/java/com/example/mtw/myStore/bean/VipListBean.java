package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * One page of the VIPCenter reply: {code, msg, hasNextPage, list} of MemberBean.
 */
public class VipListBean {
    private int hasNextPage;
    private List<MemberBean> list;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<MemberBean> getList() {
        return list;
    }
}

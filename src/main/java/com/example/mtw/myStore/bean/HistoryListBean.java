package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * The gift record reply: {code, msg, list} of GiftRecordItem.
 */
public class HistoryListBean {
    private List<GiftRecordItem> list;

    public List<GiftRecordItem> getList() {
        return list;
    }
}

package com.example.mtw.adapter;

/**
 * What StoreAttentionAdapter calls when a row's "取消关注" is tapped: the followed store's id and
 * the row position.
 */
public interface StoreCancelCallback {
    void cancelStore(String guanzhuId, int position);
}

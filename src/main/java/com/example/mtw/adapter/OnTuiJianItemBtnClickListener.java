/*
 * Callback from RecommendAdapter for card taps, with the item id, and for buy-button taps, with
 * the whole item.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.EightAdvertEntity;

public interface OnTuiJianItemBtnClickListener {
    void OnItemClick(String id);
    void OnQiangGouBtnClick(EightAdvertEntity id);
}

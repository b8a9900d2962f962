/*
 * Selects or clears every cart row at once and recomputes the footer totals for item count, cash
 * and gold coins. Checking copies all of fragment.data into the adapter's check list and sums over
 * it. Unchecking empties that list and resets the labels to zero. Either way the adapter is told
 * to redraw.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

import com.example.mtw.common.StringUtil;

import java.math.BigDecimal;

/**
 * 全选事件处理
 */
class CartSelectAllListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final GouwucheFragment fragment;

    CartSelectAllListener(GouwucheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean b) {
        if (b) {
            fragment.adapter.getCheckData().clear();
            fragment.adapter.getCheckData().addAll(fragment.data);
            BigDecimal allMoneyCal = BigDecimal.ZERO;
            int allGoldCountCal = 0;
            int allNumCal = 0;
            for (int i = 0; i < fragment.data.size(); i++) {
                int productCount = StringUtil.StringToInt(fragment.data.get(i).getCount());
                allNumCal += productCount;
                int productDiKouGold = StringUtil.StringToInt(fragment.data.get(i).getJinbi_dikou());
                // A row without a positive jinbi_dikou is paid wholly in gold (jinbi × count).
                // Otherwise it costs jinbi_dikou gold plus orderPrice cash per unit. Example:
                // count 2, jinbi 5, dikou 0 adds 10 gold; count 3, dikou 4, price "19.9" adds 12
                // gold and 59.7 cash.
                if (productDiKouGold <= 0) {
                    allGoldCountCal += StringUtil.StringToInt(fragment.data.get((i)).getJinbi()) * productCount;
                } else {
                    allGoldCountCal += StringUtil.StringToInt(fragment.data.get((i)).getJinbi_dikou()) * productCount;
                    allMoneyCal = allMoneyCal.add(new BigDecimal(fragment.data.get((i)).getOrderPrice()).multiply(BigDecimal.valueOf(productCount)));
                }
            }
            fragment.gouwuche_count.setText(allNumCal + "");
            // The cash sum is a plain double, so 60 shows as "60.0" and 49.9 as "49.9".
            fragment.gouwuche_AllCash.setText(allMoneyCal.doubleValue() + "");
            fragment.gouwuche_AllJinbi.setText(allGoldCountCal + "");
        } else {
            fragment.adapter.getCheckData().clear();
            fragment.gouwuche_count.setText("0");
            fragment.gouwuche_AllCash.setText("0.0");
            fragment.gouwuche_AllJinbi.setText("0");
        }
        fragment.adapter.notifyDataSetChanged();
    }
}

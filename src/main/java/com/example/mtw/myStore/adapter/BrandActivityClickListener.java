package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.mtw.myStore.activity.Activity_Brand_Action;
import com.example.mtw.myStore.activity.Activity_LianShiTuoKe_Order;
import com.example.mtw.myStore.activity.Activity_TuanGouZhongChou_Order_List;
import com.example.mtw.myStore.activity.LianShiTuoKke_Detail_Activity;
import com.example.mtw.myStore.activity.TuanGouZhongChou_Detail_Activity;
import com.example.mtw.myStore.activity.gbaction.brandaction.Activity_Brand_ActionGB;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;

/**
 * A tap on a brand activity row. Not yet launched: the launch screen for its product and way
 * (chain: Activity_Brand_Action, group-buy: Activity_Brand_ActionGB). Launched: its orders when
 * asked for (the group-buy launches or the chain joins), else its detail as the store sees it.
 */
class BrandActivityClickListener implements View.OnClickListener {
    private final Context context;
    private final StoreBrandActivityById_Bean bean;
    private final boolean orders;

    BrandActivityClickListener(Context context, StoreBrandActivityById_Bean bean, boolean orders) {
        this.context = context;
        this.bean = bean;
        this.orders = orders;
    }

    @Override
    public void onClick(View v) {
        boolean chain = bean.getWay() == 1;
        int activityId = bean.getBrandActivity().getId();
        Intent intent;
        if (activityId == 0) {
            intent = new Intent(context, chain ? Activity_Brand_Action.class : Activity_Brand_ActionGB.class)
                    .putExtra("productId", bean.getProductId()).putExtra("way", bean.getWay());
        } else if (orders) {
            intent = new Intent(context, chain ? Activity_LianShiTuoKe_Order.class : Activity_TuanGouZhongChou_Order_List.class)
                    .putExtra("activityId", activityId);
        } else {
            intent = new Intent(context, chain ? LianShiTuoKke_Detail_Activity.class : TuanGouZhongChou_Detail_Activity.class)
                    .putExtra("storeBrandActivityById_bean", bean).putExtra("FromTuangouList", 1);
        }
        context.startActivity(intent);
    }
}

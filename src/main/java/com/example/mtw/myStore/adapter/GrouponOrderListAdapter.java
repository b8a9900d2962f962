/*
 * Binds each group-buy launch row from a TuanGouOrderListPageBean.Launch item: the launcher with
 * mobile, the launch time with join count, and a state label. The list holds plain Objects, so
 * each item is cast to Launch when it is bound. A screen registers a BrandActivityActionListener
 * through setonItemButtonClickListener. The agree and refuse buttons report the launch id to it,
 * and clicks before a listener is set do nothing.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.TuanGouOrderListPageBean;

import java.util.List;

/**
 * Rows of a brand activity's group-buy launches: the launcher, joins and time, and for a launch
 * still waiting the agree and refuse buttons, which tell the listener the launch's id.
 */
public class GrouponOrderListAdapter extends BaseListAdapter<Object> {
    /**
     * Indexed directly by the launch state: 0 pending review, 1 agreed, 2 refused.
     */
    private static final String[] STATES = {"待审核", "已同意", "已拒绝"};
    private BrandActivityActionListener listener;

    public GrouponOrderListAdapter(Context context, List listData) {
        super(context, listData);
    }

    public void setonItemButtonClickListener(BrandActivityActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.item_groupon_launch, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return convertView;
    }

    @Override
    public void bindViewData(Object holder, Object item, int position) {
        View row = (View) holder;
        final TuanGouOrderListPageBean.Launch launch = (TuanGouOrderListPageBean.Launch) item;
        ((TextView) row.findViewById(R.id.tv_launch_name)).setText(launch.getMemberName() + " " + launch.getMobile());
        ((TextView) row.findViewById(R.id.tv_launch_info)).setText(launch.getLaunchTime() + " 已参与" + launch.getJoinCount() + "人");
        ((TextView) row.findViewById(R.id.tv_launch_state)).setText(STATES[launch.getState()]);
        // Visibility is set on every bind because rows are reused; a recycled row that showed a
        // pending launch would otherwise keep its buttons on a decided one.
        int buttons = launch.getState() == 0 ? View.VISIBLE : View.GONE;
        row.findViewById(R.id.btn_agree).setVisibility(buttons);
        row.findViewById(R.id.btn_disagree).setVisibility(buttons);
        row.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The second argument matches the STATES index the launch moves to: 1 agreed
                    // here, 2 refused below.
                    listener.onAgree(launch.getId(), 1);
                }
            }
        });
        row.findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.ondisAgree(launch.getId(), 2);
                }
            }
        });
    }
}

/*
 * Binds member-message rows with title, time and content, plus an edit mode in which a checkbox
 * marks rows for bulk selection. The selection is kept in check_list as the raw getId() strings.
 * MessageToMemberCheckListener updates it as boxes toggle, and MessageToMemberItemClickListener
 * toggles the box when a row is tapped in edit mode. setIsEdit and setSelectAllOrNull change state
 * and then rebind the visible rows through notifyDataSetChanged.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.MessageToMemberBean;

import java.util.ArrayList;
import java.util.List;

public class MessageToMemberAdapter extends BaseListAdapter<MessageToMemberBean>{
    /**
     * When true, checkboxes are visible and row taps toggle them; otherwise row taps do nothing.
     */
    boolean isEdit = false;
    /**
     * Holds ids exactly as getId() returns them, with no conversion, so lookups rely on String
     * equality.
     */
    List<String> check_list = new ArrayList<>();

    public MessageToMemberAdapter(Context context, List<MessageToMemberBean> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(Object viewHolder, MessageToMemberBean item, int position) {
        ((MessageToMemberViewHolder) viewHolder).tv_tomembertittle.setText(item.getTitle());
        ((MessageToMemberViewHolder) viewHolder).tv_tomembertime.setText(item.getTime());
        ((MessageToMemberViewHolder) viewHolder).tv_tomessageneirong.setText(item.getContent());

        // CheckBox的状态监听
        ((MessageToMemberViewHolder) viewHolder).cb_delete.setOnCheckedChangeListener(new MessageToMemberCheckListener
                (this, item));

        // The listener is attached before setChecked, so restoring state fires it with this row's
        // item. The listener's contains guards keep check_list unchanged by that call.
        if (isEdit){
            // 设置可见
            ((MessageToMemberViewHolder) viewHolder).cb_delete.setVisibility(View.VISIBLE);
            if (check_list.contains(item.getId())){
                ((MessageToMemberViewHolder) viewHolder).cb_delete.setChecked(true);
            }else {
                ((MessageToMemberViewHolder) viewHolder).cb_delete.setChecked(false);
            }
        }else {
            ((MessageToMemberViewHolder) viewHolder).cb_delete.setVisibility(View.GONE);
        }
        // 布局点击事件
        ((MessageToMemberViewHolder)viewHolder).ll_item.setOnClickListener(new MessageToMemberItemClickListener(this,
                viewHolder));

    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.messagetomember_item,null);
    }

    @Override
    public Object buildHolder(View convertView) {
        MessageToMemberViewHolder holder = new MessageToMemberViewHolder(this);
        holder.tv_tomembertittle = (TextView)convertView.findViewById(R.id.tv_messagetittle);
        holder.tv_tomembertime = (TextView)convertView.findViewById(R.id.tv_messagetime);
        holder.tv_tomessageneirong = (TextView)convertView.findViewById(R.id.tv_messageneirong);
        holder.cb_delete = (CheckBox)convertView.findViewById(R.id.cb_delete);
        holder.ll_item = convertView.findViewById(R.id.ll_citem);
        return holder;
    }

    /**
     * Returns the live selection list, so later toggles show through and caller changes alter the
     * adapter's state.
     */
    public List getCheckList() {
        return check_list;
    }

    public void setIsEdit(boolean is){
        this.isEdit = is;
        notifyDataSetChanged();
    }

    /**
     * 设置是否全选
     */
    public void setSelectAllOrNull(boolean b) {
        // Clearing first means true always gives each id once and false gives an empty selection.
        // Example: items with ids "a" and "b" and b true give ["a","b"].
        check_list.clear();
        if (b){
            for (int i = 0; i <getCount() ; i++) {
                check_list.add(listData.get(i).getId());
            }
        }
        notifyDataSetChanged();
    }
}

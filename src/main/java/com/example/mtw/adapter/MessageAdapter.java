/*
 * Binds message rows and supports an edit mode in which each row shows a checkbox for bulk
 * selection. The selection lives in check_list as the string form of each message id.
 * MessageCheckListener adds and removes ids as boxes toggle. MessageItemClickListener toggles the
 * box in edit mode, or otherwise opens the detail screen and prunes new_msgs, the unread ids
 * loaded at construction. setIsEdit and setSelectAllOrNull change state first and then call
 * notifyDataSetChanged so visible rows rebind.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.Message_Bean;
import com.example.mtw.common.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseListAdapter<Message_Bean.ListBean> {
    /**
     * When true, rows show checkboxes and taps toggle them instead of opening the message; read at
     * click time by MessageItemClickListener.
     */
    boolean isEdit=false;
    /**
     * Ids are stored as String.valueOf(getId()), so every lookup and removal must convert the same
     * way, or contains will miss.
     */
    List<String> check_list=new ArrayList<>();
    List new_msgs;

    public MessageAdapter(Context context, List<Message_Bean.ListBean> listData) {
        super(context, listData);
        new_msgs= UserUtil.getNewMsgIds();
    }

    @Override
    public void bindViewData(Object viewHolder, final Message_Bean.ListBean listEntity, int position) {

      ((MessageViewHolder)viewHolder).message_logo.setImageResource(R.mipmap.app_logo);
        ((MessageViewHolder)viewHolder).message_title.setText(listEntity.getTitle());
        ((MessageViewHolder)viewHolder).message_content.setText(listEntity.getContent());
        ((MessageViewHolder)viewHolder).message_time.setText(listEntity.getTime());

        // CheckBox的状态监听
        ((MessageViewHolder)viewHolder).my_checkbox.setOnCheckedChangeListener(new MessageCheckListener
                (this,listEntity));
        // The listener for this item is attached before setChecked, so restoring a recycled row
        // fires it. Checking an id already present, or unchecking one that is absent, leaves
        // check_list unchanged.
        if (isEdit){
            // 设置可见
            ((MessageViewHolder)viewHolder).my_checkbox.setVisibility(View.VISIBLE);
            if (check_list.contains(String.valueOf(listEntity.getId()))){
                ((MessageViewHolder)viewHolder).my_checkbox.setChecked(true);
            }else {
                ((MessageViewHolder)viewHolder).my_checkbox.setChecked(false);
            }
        }else {
            ((MessageViewHolder)viewHolder).my_checkbox.setVisibility(View.GONE);
        }
        // 布局点击事件
        ((MessageViewHolder)viewHolder).ll_item.setOnClickListener(new MessageItemClickListener(this, viewHolder,
                listEntity));

    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.message_item,null);
    }

    @Override
    public Object buildHolder(View convertView) {
        MessageViewHolder viewHolder=new MessageViewHolder(this);
        viewHolder.message_logo=(ImageView)convertView.findViewById(R.id.message_logo);
        viewHolder.message_title=(TextView)convertView.findViewById(R.id.message_title);
        viewHolder.message_content=(TextView)convertView.findViewById(R.id.message_content);
        viewHolder.message_time=(TextView)convertView.findViewById(R.id.message_time);
        viewHolder.my_checkbox=(CheckBox)convertView.findViewById(R.id.my_checkbox);
        viewHolder.ll_item = convertView.findViewById(R.id.ll_citem);

        return viewHolder;
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see later toggles and their changes
     * alter the selection.
     */
    public List getCheckList() {
        return check_list;
    }

    public void setIsEdit(boolean is){
        this.isEdit = is;
        // Rebinding the visible rows is what shows or hides the checkboxes and restores their
        // checked state.
        notifyDataSetChanged();
    }

    /**
     * 设置是否全选
     */
    public void setSelectAllOrNull(boolean b) {
        // Clearing first means true always yields each id exactly once and false yields an empty
        // list. Example: rows with ids 5, 7 and 9 and b true give ["5","7","9"].
        check_list.clear();
        if (b){
            for (int i = 0; i <getCount() ; i++) {
                check_list.add(String.valueOf(listData.get(i).getId()));
            }
        }
        notifyDataSetChanged();
    }
}

/*
 * Adapter for a list of subordinate members that can open a full-height dialog listing a chosen
 * member's own subordinates. Rows show name, phone, subordinate count, date and a store marker; a
 * row click goes through SubordinateItemClickListener to showXiaxian, which builds the dialog, a
 * nested SubordinateAdapter and a DataLoader. Loaded pages land in testData, and toSearch copies
 * the entries matching the phone filter into ListData, the list the nested adapter shows. Open
 * dialogs are tracked in the hosting XiaXianList_Activity: added when shown, removed on dismiss.
 */
package com.example.mtw.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.account.DataLoader;
import com.example.mtw.myStore.bean.SubordinateInfo;

import java.util.ArrayList;
import java.util.List;

public class SubordinateAdapter extends BaseListAdapter<SubordinateInfo> {
    /**
     * One instance serves the back and share buttons of every dialog this adapter opens, telling
     * them apart by view id.
     */
    private View.OnClickListener onClickListener = new DialogButtonClickListener(this);

    public SubordinateAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        View view = inflater.inflate(
                R.layout.xiaxian_list_item, null);
        return view;
    }

    @Override
    public Object buildHolder(View view) {
        SubordinateHolder holder = new SubordinateHolder(this);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_cname);
        holder.tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        holder.tv_count = (TextView) view.findViewById(R.id.tv_count);
        holder.ll_item = view.findViewById(R.id.ll_citem);
        holder.tv_isStore = view.findViewById(R.id.tv_isStore);
        holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
        return holder;
    }

    @Override
    public void bindViewData(Object holderObj, final SubordinateInfo data, int position) {
        SubordinateHolder holder = (SubordinateHolder) holderObj;
        // Only the value 1 shows the store marker; visibility is set in both branches because row
        // views are recycled.
        if (data.getIsOpenStore()==1){
            holder.tv_isStore.setVisibility(View.VISIBLE);
        }else{
            holder.tv_isStore.setVisibility(View.GONE);
        }
        // A null or empty name shows a fixed not-set label instead.
        if (TextUtils.isEmpty(data.getMemberName())){
            holder.tv_name.setText("未设置");
        }else{
            holder.tv_name.setText(data.getMemberName());
        }
        holder.tv_phone.setText(data.getMobile());
        holder.tv_count.setText(String.valueOf("下线"+data.getSubMemberCount()));
        // A new listener holding this row's data is set on every bind, so a recycled row opens the
        // member it now shows.
        holder.ll_item.setOnClickListener(new SubordinateItemClickListener(this,data));
        holder.tv_date.setText(data.getSubTime());
    }

    /**
     * Needs a XiaXianList_Activity as context: it casts context to register the dialog, and
     * SubordinateRefreshListener casts it again to read the request map.
     */
    final void showXiaxian(SubordinateInfo data) {
        // ListData is what the nested adapter displays and testData holds every loaded entry; both
        // start empty and are shared by the search and data listeners created below.
        List ListData = new ArrayList();
        List testData = new ArrayList();
        CustomDialog dialog = new CustomDialog(context, R.layout.xiaxian_list_layout, 1f);
        if (TextUtils.isEmpty(data.getMemberName())){
            ((TextView) dialog.findViewById(R.id.title)).setText(data.getMobile() + "下线下线统计(" + data.getSubMemberCount() + ")");
        }else{
            ((TextView) dialog.findViewById(R.id.title)).setText(data.getMemberName() + "下线统计(" + data.getSubMemberCount() + ")");
        }
        ((XiaXianList_Activity) context).getDialogs().add(dialog);
        dialog.findViewById(R.id.back).setOnClickListener(onClickListener);
        final EditText et_phone = (EditText) dialog.findViewById(R.id.et_phone);
        // Tagging back with its own dialog lets the shared listener dismiss just this one.
        dialog.findViewById(R.id.back).setTag(dialog);
        ImageView title_more = (ImageView) dialog.findViewById(R.id.title_more);
        title_more.setImageResource(R.mipmap.delete);
        title_more.setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.share).setOnClickListener(onClickListener);
        final RefreshableListView mListView = (RefreshableListView) dialog.findViewById(R.id.my_listview);
        // Rows inside the dialog get the same item listener, which opens nothing while this dialog
        // is still registered with the activity.
        final SubordinateAdapter xiaXian_Adapter = new SubordinateAdapter(context, ListData);
        mListView.setAdapter(xiaXian_Adapter);
        dialog.findViewById(R.id.tv_search).setOnClickListener(new SearchClickListener(this,et_phone,testData,ListData,xiaXian_Adapter));
        final DataLoader mDataGetor = new DataLoader();
        // Network results go to SubordinateDataListener, which fills testData and reapplies the
        // current search text.
        mDataGetor.setOnNetworkCommunicationListener(new SubordinateDataListener(this, testData, et_phone, ListData, xiaXian_Adapter, mListView));
        // The refresh listener is set before startAutoRefresh, so the automatic refresh has a
        // listener to request data through.
        mListView.setOnDataCallListener(new SubordinateRefreshListener(this,data, mDataGetor));
        mListView.startAutoRefresh();
        // Reads the display metrics so the dialog window's height can be set to the screen's pixel
        // height; width is left as it is.
        WindowManager wm = (WindowManager) ((Activity) context).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.height = outMetrics.heightPixels;
        // Removing on every dismissal keeps the activity's list matched to the dialogs actually
        // open.
        dialog.setOnDismissListener(new DialogDismissListener(this,dialog));
        dialog.show();

    }
    // fills ListData with the entries of testData whose mobile contains txt
    public void toSearch(String txt, List testData, List ListData, BaseAdapter adapter){
        // Cleared first so each search rebuilds ListData from testData instead of adding to
        // earlier results.
        ListData.clear();
        if (TextUtils.isEmpty(txt)) {
            ListData.addAll(testData);
        }else{
            for (int i = 0; i < testData.size(); i++) {
                // Substring test on mobile: text "234" keeps "12345" and drops "67890".
                if (((SubordinateInfo)testData.get(i)).getMobile().contains(txt)) {
                    ListData.add(testData.get(i));
                }
            }
        }
        // The adapter passed in is the one bound to ListData, which for a dialog is the nested
        // adapter rather than this one.
        adapter.notifyDataSetChanged();
    }
}

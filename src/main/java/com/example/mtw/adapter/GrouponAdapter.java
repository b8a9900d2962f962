/*
 * List adapter for PurchaseOrder rows. Each row shows the first order detail's image and title,
 * the join count against the step count, the days left until the activity ends and a status text
 * from the launch state. A row click goes through GrouponItemClickListener to
 * downBrandGrouponLauch, which fetches the launch by id. GrouponLaunchResponseListener then opens
 * TuanGouZhongChou_Detail_Activity with the result.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.OrderDetail;
import com.example.mtw.bean.PurchaseOrder;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.UrlUtils;
import com.example.mtw.common.UserUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GrouponAdapter extends BaseListAdapter<PurchaseOrder> {

    /**
     * The list is raw, but its elements must be PurchaseOrder objects to match the adapter's type.
     */
    public GrouponAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.zhongchou_order_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        GrouponViewHolder grouponViewHolder = new GrouponViewHolder(this, convertView);
        return grouponViewHolder;
    }

    /**
     * Each PurchaseOrder must have a non-null getGroupon(). The progress bar's max is its step
     * count and its progress is the join count, so 3 joined of 5 fills 60%.
     */
    @Override
    public void bindViewData(Object holder, PurchaseOrder purchaseOrder, int position) {

        // 初始化ViewHolder中各个控件的值
        ((GrouponViewHolder) holder).progress.setMax(purchaseOrder.getGroupon().getStepCount());
        ((GrouponViewHolder) holder).progress.setProgress(purchaseOrder.getGroupon().getJoinCount());
        ((GrouponViewHolder) holder).iv_pic.setDefaultImageResId(R.drawable.img_default);
        ((GrouponViewHolder) holder).iv_pic.setErrorImageResId(R.drawable.img_default);
        // Image and title come from the first OrderDetail only. With a null or empty detail list
        // both are left as they were.
        if (purchaseOrder.getOrderDetailList() != null && purchaseOrder.getOrderDetailList().size() > 0) {
            // The image URL is set only when UrlUtils.isUrl accepts the path.
            if (UrlUtils.isUrl(((OrderDetail) purchaseOrder.getOrderDetailList().get(0)).getProductImagePath()))
                ((GrouponViewHolder) holder).iv_pic.setImageUrl(((OrderDetail) purchaseOrder.getOrderDetailList().get(0)).getProductImagePath(), MyApplication.getmImageLoader());

            if (((OrderDetail) purchaseOrder.getOrderDetailList().get(0)).getProductTitle() != null) {
                ((GrouponViewHolder) holder).tv_title.setText(((OrderDetail) purchaseOrder.getOrderDetailList().get(0)).getProductTitle());
            }
        }
        // Milliseconds left until the activity's end time. It stays 0 when there is no activity or
        // the end time fails to parse, and 0 takes the "ended" branch below.
        long time = 0;
        if(purchaseOrder.getActivity() != null) {
            try {
                // The end time must match yyyy-MM-dd HH:mm:ss and is read in the device's default
                // time zone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date endDate = df.parse(purchaseOrder.getActivity().getEndTime());
                long nowTime = Calendar.getInstance().getTime().getTime();
                time = endDate.getTime() - nowTime;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Days shown are whole days plus one: 36 hours left gives 36/24 = 1, shown as 2, and
        // exactly 48 hours gives 3.
        if (time > 0) {
            ((GrouponViewHolder) holder).tv_day.setText(String.valueOf(time / 1000 / 60 / 60 / 24 + 1));
            ((GrouponViewHolder) holder).ll_1.setVisibility(View.VISIBLE);
            ((GrouponViewHolder) holder).tv_xiexie.setVisibility(View.GONE);
        } else {
            ((GrouponViewHolder) holder).ll_1.setVisibility(View.GONE);
            ((GrouponViewHolder) holder).tv_xiexie.setVisibility(View.VISIBLE);
        }
        ((GrouponViewHolder) holder).tv_people_count.setText(String.valueOf(purchaseOrder.getGroupon().getJoinCount()));
        ((GrouponViewHolder) holder).ll_item.setOnClickListener(new GrouponItemClickListener(this, purchaseOrder));

        ((GrouponViewHolder) holder).tv_status.setEnabled(false);
        ((GrouponViewHolder) holder).tv_xiexie.setVisibility(View.VISIBLE);
        ((GrouponViewHolder) holder).ll_1.setVisibility(View.GONE);
        // Before this switch each row is reset so tv_xiexie is shown, ll_1 is hidden and tv_status
        // is disabled. Any value outside 1 to 4 keeps that reset and leaves the tv_status text as
        // it was.
        switch (purchaseOrder.getGroupon().getLaunchState()) {
            // State 1 shows the ll_1 block and an enabled status reading 未达成 (not reached).
            case 1:
                ((GrouponViewHolder) holder).ll_1.setVisibility(View.VISIBLE);
                ((GrouponViewHolder) holder).tv_xiexie.setVisibility(View.GONE);
                ((GrouponViewHolder) holder).tv_status.setEnabled(true);
                ((GrouponViewHolder) holder).tv_status.setText("未达成");
                break;
            // States 2 to 4 keep the disabled status and differ only in text: expired without
            // being reached, reached, and cancelled.
            case 2:
                ((GrouponViewHolder) holder).tv_status.setText("未达成已到期");
                break;
            case 3:
                ((GrouponViewHolder) holder).tv_status.setText("已达成");
                break;
            case 4:
                ((GrouponViewHolder) holder).tv_status.setText("已取消");
                break;
        }
    }

    /**
     * Posts the user's token, tokenType 1 and launchId to
     * ApiUrls.BrandActivityGrouponLaunchGetById. The state, joinCount and orderNumber are not
     * sent; they are carried to GrouponLaunchResponseListener, which forwards them as intent
     * extras.
     */
    final void downBrandGrouponLauch(final int launchId, final int state,
                                     final int joinCount, final String orderNumber) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtil.getToken(context));
        params.put("tokenType", 1);
        params.put("launchId",launchId);
        JSONObject jsonObject = new JSONObject(params);
        // The listener's constructor takes joinCount before state, the reverse of this method's
        // parameter order.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ApiUrls.BrandActivityGrouponLaunchGetById, jsonObject,
                new GrouponLaunchResponseListener(this, joinCount, state, orderNumber, launchId),
                new NetworkErrorListener(context));
        MyApplication.getmQueue().add(request);
    }

}

/*
 * Lists prize records grouped under date headers and, when a row's award area is tapped, fetches
 * that record's detail and shows it in a dialog. bindViewData shows or hides a row's header by
 * comparing its date with the row above, and attaches a PrizeClaimListener that calls getDate.
 * getDate posts the request, and PrizeDetailResponseListener then calls showAwardDialog.
 * showAwardDialog builds the dialog and keeps it in customDialog so that onClick can dismiss it
 * from the close button.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.PrizeInfo;
import com.example.mtw.bean.PrizeRecord;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.dialog.CustomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PrizeRecordAdapter extends BaseListAdapter<PrizeRecord> implements View.OnClickListener {

	public PrizeRecordAdapter(Context context, List<PrizeRecord> list) {
		super(context, list);
	}

	/**
	 * Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 8 dp at
	 * density 1.33 gives 10.64 + 0.5 = 11.14, so 11.
	 */
	private static int dp2Px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Sends a POST whose JSON body holds the token, tokenType "1", the record id and the activity
	 * type to ServerUrls.GetPrizeDetail, on the shared queue from MyApplication.getmQueue(). The
	 * reply goes to PrizeDetailResponseListener and failures go to NetworkErrorListener.
	 */
	final void getDate(int activityID, String activityType) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserUtil.getToken(context));
		params.put("tokenType", "1");
		params.put("id", activityID);
		params.put("activityType", activityType);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetPrizeDetail, new JSONObject(params), new PrizeDetailResponseListener(this), new NetworkErrorListener(context));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * Builds a new dialog on every call and overwrites customDialog, so the close button's onClick
	 * dismisses the dialog shown most recently.
	 */
	final void showAwardDialog(PrizeInfo prizeInfo) {
		customDialog = new CustomDialog(context, R.layout.zhongjiangdialog);
		customDialog.findViewById(R.id.iv_close).setOnClickListener(this);
		MyApplication.setImage(prizeInfo.getStoreLogo(), (ImageView) customDialog.findViewById(R.id.iv_logo), R.mipmap.app_logo, R.mipmap.app_logo);
		((TextView) customDialog.findViewById(R.id.tv_store_name)).setText(prizeInfo.getStoreName());
		((TextView) customDialog.findViewById(R.id.tv_phonenumber)).setText(prizeInfo.getStorePhone());
		((TextView) customDialog.findViewById(R.id.tv_activity_enddate)).setText("本活动结束日期：" + prizeInfo.getActivityEndTime());
		((TextView) customDialog.findViewById(R.id.tv_binggo_date)).setText("中奖日期：" + prizeInfo.getPrizeTime());
		((TextView) customDialog.findViewById(R.id.tv_state)).setText((prizeInfo.getIsReceive() == 1) ? "已领奖" : "未领奖");
		((TextView) customDialog.findViewById(R.id.tv_whichactivity)).setText(prizeInfo.getActivityType());
		((TextView) customDialog.findViewById(R.id.tv_awardwhich)).setText(whichLv(prizeInfo.getPrizeLv()));
		((TextView) customDialog.findViewById(R.id.tv_jinbi)).setText(whatPrize(prizeInfo));
		// The call row gets a listener only for a non-null, non-empty phone; without one, tapping
		// that row does nothing.
		if (!(prizeInfo.getStorePhone() == null) && !prizeInfo.getStorePhone().equals("")) {
			customDialog.findViewById(R.id.ll_callphone).setOnClickListener(new CallStoreListener(this, prizeInfo));
		}
		customDialog.show();
	}

	/**
	 * Header state: the three header views are visible and the line column sits 8 dp from the
	 * left.
	 */
	private void showdifferent(Object holder) {
		(((PrizeRecordHolder) holder).line_up).setVisibility(View.VISIBLE);
		(((PrizeRecordHolder) holder).iv_point).setVisibility(View.VISIBLE);
		(((PrizeRecordHolder) holder).ll_date).setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((PrizeRecordHolder) holder).ll_line.getLayoutParams();
		// The edited params are set back with setLayoutParams so that the new margin is applied.
		layoutParams.leftMargin = dp2Px(context, 8);
		((PrizeRecordHolder) holder).ll_line.setLayoutParams(layoutParams);
	}

	/**
	 * Grouped state: the header views are GONE and the line column moves to 12 dp from the left.
	 */
	private void showsamedate(Object holder) {
		(((PrizeRecordHolder) holder).line_up).setVisibility(View.GONE);
		(((PrizeRecordHolder) holder).iv_point).setVisibility(View.GONE);
		(((PrizeRecordHolder) holder).ll_date).setVisibility(View.GONE);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((PrizeRecordHolder) holder).ll_line.getLayoutParams();
		layoutParams.leftMargin = dp2Px(context, 12);
		((PrizeRecordHolder) holder).ll_line.setLayoutParams(layoutParams);
	}

	private CustomDialog customDialog;

	private String whatPrize(PrizeInfo prizeInfo) {
		// A gold prize reads as its count plus the gold-coin suffix, e.g. 50 gives "50金币". Any
		// other isGoldPrize value shows the prize name.
		return prizeInfo.getIsGoldPrize() == 1 ? prizeInfo.getPrizeGoldCount() + "金币" : prizeInfo.getPrizeName();
	}

	/**
	 * Read and written only inside whichLv.
	 */
	private String awardLv;

	/**
	 * Maps levels 1 to 5 to their prize-level labels. Any other value, such as 0 or 6, returns an
	 * empty string because awardLv is reset first.
	 */
	private String whichLv(int id) {
		awardLv = "";
		switch (id) {
		case 1:
			awardLv = "一等奖";
			break;
		case 2:
			awardLv = "二等奖";
			break;
		case 3:
			awardLv = "三等奖";
			break;
		case 4:
			awardLv = "四等奖";
			break;
		case 5:
			awardLv = "五等奖";
			break;
		default:
			break;
		}
		return awardLv;
	}

	/**
	 * Sets a new PrizeClaimListener on the award area on each bind, so a tap always requests the
	 * record this row currently shows.
	 */
	@Override
	public void bindViewData(Object holder, PrizeRecord listBean, int position) {
		// The text before the first space is taken as the date part; a null prize time throws
		// here.
		String[] date_time = listBean.getPrizeTime().split(" ");
		// A row hides its header when the row above has the same date, whatever order the rows
		// are bound in and whatever the data was before.
		if (position > 0 && date_time[0].equals(getItem(position - 1).getPrizeTime().split(" ")[0])) {
			showsamedate(holder);
		} else {
			showdifferent(holder);
			// The first row keeps its header, but its upper line becomes INVISIBLE, which still
			// keeps its space, since nothing lies above it.
			if (position == 0)
				(((PrizeRecordHolder) holder).line_up).setVisibility(View.INVISIBLE);
		}
		((PrizeRecordHolder) holder).tv_date.setText(date_time[0].toString());
		((PrizeRecordHolder) holder).tv_store_name.setText(listBean.getActivityName());
		((PrizeRecordHolder) holder).tv_getwhat.setText(listBean.getActivityType() + ":" + listBean.getPrizeName());
		((PrizeRecordHolder) holder).tv_state.setText((listBean.getIsReceive() == 0) ? "未领奖" : "已领奖");
		((PrizeRecordHolder) holder).ll_whataward.setOnClickListener(new PrizeClaimListener(this, listBean));
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.zhongjiang_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		PrizeRecordHolder holder = new PrizeRecordHolder(this);
		holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
		holder.iv_point = (ImageView) convertView.findViewById(R.id.iv_point);
		holder.ll_date = (LinearLayout) convertView.findViewById(R.id.ll_date);
		holder.tv_store_name = (TextView) convertView.findViewById(R.id.tv_store_name);
		holder.tv_getwhat = (TextView) convertView.findViewById(R.id.tv_getwhat);
		holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
		holder.line_down = convertView.findViewById(R.id.line_down);
		holder.line_up = convertView.findViewById(R.id.line_up);
		holder.ll_line = (LinearLayout) convertView.findViewById(R.id.ll_line);
		holder.ll_callphone = (LinearLayout) convertView.findViewById(R.id.ll_callphone);
		holder.ll_whataward = (LinearLayout) convertView.findViewById(R.id.ll_whataward);
		return holder;
	}

	@Override
	public void onClick(View v) {
		// Only the dialog's close button is routed here. customDialog is assigned in
		// showAwardDialog before that listener is set, so it is non-null by the time of the click.
		switch (v.getId()) {
		case R.id.iv_close:
			customDialog.dismiss();
			break;
		default:
			break;
		}
	}
}

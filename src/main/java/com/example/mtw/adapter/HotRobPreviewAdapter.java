/*
 * List adapter whose rows show a TeaserItem's prices, title and image, plus an hours, minutes and
 * seconds countdown to the item's end time. bindViewData cancels any timer still running in a
 * recycled PreviewHolder. setCountDown then parses the current time and the end time, starts a
 * PreviewCountDownTimer stored in the holder, and, when the holder is not flagged as running, adds
 * a detach listener to tv_second. That listener cancels whichever timer the holder currently holds
 * and clears the flag. The holder's running flag therefore controls both the cancel on rebind and
 * whether another detach listener is added.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.TeaserItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HotRobPreviewAdapter extends BaseListAdapter<TeaserItem>{
	private Context mContext;

	public HotRobPreviewAdapter(Context context, List<TeaserItem> listData) {
		super(context, listData);
		this.mContext = context;
	}

	@Override
	public void bindViewData(Object holder, TeaserItem data, int position) {
		((PreviewHolder)holder).tv_hotrob_yuanjia.setText("¥"+data.getYuan_price()+"元");
		((PreviewHolder)holder).tv_hotrob_price.setText(data.getJinbi()+"金币");
		((PreviewHolder)holder).tv_hotrob_title.setText(data.getTitle());
		((PreviewHolder)holder).tv_hotrob_yuanjia.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
		MyApplication.setImage(data.getImgUrl(), ((PreviewHolder)holder).iv_hotrob_item,R.drawable.hotrob_leibie, R.drawable.hotrob_leibie);
		// A recycled holder's timer is stopped first, so the row counts down from now to its own
		// end time.
		if (((PreviewHolder)holder).getIsTimerRunning()) {
			((PreviewHolder)holder).timer.cancel();
		}
		// The current time is formatted with the same yyyy-MM-dd HH:mm:ss pattern that
		// setCountDown parses with, so the end time must use that pattern and the countdown works
		// in whole seconds.
		setCountDown(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), data.getEndTime(), (PreviewHolder)holder);
		((PreviewHolder)holder).setIsTimerRunning(true);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		// A null parent means the row root's layout attributes are not applied from a container.
		return inflater.inflate(R.layout.hotrob_yugao_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		PreviewHolder holder = new PreviewHolder();
		holder.iv_hotrob_item = (ImageView) convertView.findViewById(R.id.iv_hotrob_item);
		holder.tv_hotrob_title = (TextView) convertView.findViewById(R.id.tv_hotrob_title);
		holder.tv_hour = (TextView) convertView.findViewById(R.id.tv_hour);
		holder.tv_minute = (TextView) convertView.findViewById(R.id.tv_minute);
		holder.tv_second = (TextView) convertView.findViewById(R.id.tv_second);
		holder.tv_hotrob_price = (TextView) convertView.findViewById(R.id.tv_hotrob_price);
		holder.tv_hotrob_yuanjia = (TextView) convertView.findViewById(R.id.tv_hotrob_yuanjia);
		return holder;
	}

	/**
	 * Counts down from endTime minus startTime at one-second intervals. For example, a start of
	 * 10:00:00 and an end of 11:30:05 on the same day give 5,405,000 ms.
	 */
	private void setCountDown(String startTime,String endTime,final PreviewHolder holder) {
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		try {
			startDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime));
			endDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The distance is negative when the end time has passed; CountDownTimer then calls
		// onFinish straight away.
		long time_distance = endDate.getTimeInMillis()- startDate.getTimeInMillis();
		final PreviewCountDownTimer timer = new PreviewCountDownTimer(this,time_distance, 1000, holder);//创建倒计时类，参数是 时长 ， 间隔 ， 控件显示对象
		// The timer is stored before it starts so that the detach listener and the next bind
		// cancel this instance.
		holder.timer = timer;
		timer.start();//开始倒计时
		// A holder rebound while running keeps its one listener, which stops whichever timer is current.
		if (holder.getIsTimerRunning()) {
			return;
		}
		// When the row leaves the window, the listener stops the timer, clears the flag and
		// removes itself, so the next bind on a non-running holder adds a fresh one.
		holder.tv_second.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				holder.timer.cancel();
				holder.setIsTimerRunning(false);
				v.removeOnAttachStateChangeListener(this);
			}
		});
	}

}

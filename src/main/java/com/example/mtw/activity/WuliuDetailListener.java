/*
 * Fills the logistics detail screen from a code-00 response. It sets the state text and the signed
 * or unsigned icon, appends the traces to listData and reverses them. The first entry then refines
 * the status text, and the last one is the start of the elapsed-time label. Code 99 goes to
 * ServerBusyNotice, and any other code toasts msg.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.bean.WuliuBean;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONObject;

/**
 * 
 * 物流详情响应监听器
 */
class WuliuDetailListener implements r<JSONObject>
{
	private final WuliuDetail_Activity activity;
	private final LoadingDialog waitingDialog;

	WuliuDetailListener(WuliuDetail_Activity activity,
			LoadingDialog waitingDialog)
	{
		this.activity = activity;
		this.waitingDialog = waitingDialog;
	}
	
	@Override
	public void onResponse(Object arg0, JSONObject response)
	{
		String code = response.optString("code");
		// The dialog is dismissed before the code is checked, so it closes on every outcome.
		waitingDialog.dismiss();
		if (code.equals("00"))
		{
			Gson gson = new Gson();
			WuliuBean bean = gson.fromJson(response.toString(),
					WuliuBean.class);
			activity.tv_status.setText(bean.getState());
			if (bean.getState().equals("签收"))
			{
				activity.iv_status.setImageResource(R.mipmap.wuliu_yiqianshou);
			} else
			{
				activity.iv_status.setImageResource(R.mipmap.wuliu_weiqianshou);
			}
			activity.listData.addAll(bean.getTraces());
			// After reversing, index 0 supplies the station text for the status and the last index
			// supplies the start time.
			Collections.reverse(activity.listData);
			if (activity.listData.size() > 0)
			{
				String expPrintTrace = activity.listData.get(0)
						.getStation();
				// Only the first matching phrase is applied. If none matches, the state text set
				// from the bean stays.
				if (expPrintTrace.contains("正在派件"))
				{
					activity.tv_status.setText("派件中");
				} else if (expPrintTrace.contains("已收件"))
				{
					activity.tv_status.setText("已收件");
				} else if (expPrintTrace.contains("揽件"))
				{
					activity.tv_status.setText("揽件");
				}
				Calendar c = Calendar.getInstance();
				int wuliuLong = 0;
				try
				{
					Date startDate = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss")
							.parse(activity.listData.get(
									activity.listData
											.size() - 1)
									.getDateTime());
					long between = c.getTime().getTime()
							- startDate.getTime();// 得到两者的毫秒数
					// Elapsed milliseconds become whole minutes, so 93,780,000 ms gives 1563.
					wuliuLong = (int) (between / (60 * 1000));
				} catch (ParseException e)
				{
					e.printStackTrace();
				}
				// 1563 minutes shows as 1天2时3分: 1563/60/24 = 1, 1563/60%24 = 2 and 1563%60 = 3. If
				// the date fails to parse, the minutes stay 0 and 0天0时0分 is shown.
				activity.tv_shijian.setText(wuliuLong / 60 / 24
						+ "天" + wuliuLong / 60 % 24
						+ "时" + wuliuLong % 60 + "分");
				activity.wuliuDetail_list_adapter
						.notifyDataSetChanged();
			} else
			{
				activity.tv_status.setText("暂无物流消息");
			}
		} else if (code.equals("99"))
		{
			ServerBusyNotice.code99(response.optString("msg"));
		} else
		{
			ToastUtil.showToast(response.optString("msg"));
		}
	}
}

/*
 * Handles the freight check made before an order is saved. It copies isPayDeliveryMoney into the
 * activity and derives ispayDeliveryMoneyStatus from it. On store status 0 it then either saves
 * the order with freight type 0 or shows a ConfirmDialog whose buttons cancel or continue with
 * freight type 1. The dialog listeners reach the activity and the product through this object's
 * package-visible fields.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.common.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 邮费检查响应监听器
 */
class FreightCheckListener implements r<JSONObject>
{
	final Xiaofei_CreateOrder_Activity activity;
	final String product;

	FreightCheckListener(Xiaofei_CreateOrder_Activity activity,
			String product)
	{
		this.activity = activity;
		this.product = product;
	}

	@Override
	public void onResponse(Object arg0, JSONObject obj)
	{
		try
		{
			int isPayEnough = obj.getInt("isFreightEnough");
			activity.isPayDeliveryMoney = obj
					.getInt("isPayDeliveryMoney");

			// The status takes isFreightEnough only when the store pays delivery.
			// isPayDeliveryMoney 1 with isFreightEnough 0 gives 0. isPayDeliveryMoney 0 gives 0
			// whatever isFreightEnough is.
			activity.ispayDeliveryMoneyStatus = activity.isPayDeliveryMoney;

			if (activity.ispayDeliveryMoneyStatus == 1)
			{
				activity.ispayDeliveryMoneyStatus = isPayEnough;
			}

			String freight = obj.getString("freight");

			// The two activity fields are set before this check, so a non-zero store status still
			// updates them and then shows nothing. A missing key goes to the catch before anything
			// is set.
			if (ResponseParser.parseStoreSatus(obj.toString()) == 0)
			{
				if (activity.isPayDeliveryMoney == 1)
				{ // 店家承担邮费
					if (isPayEnough == 1)
					{ // 店家余额足够支付邮费
						activity.saveOrder(0, product);
					} else
					{ // 店家余额不足，需在线支付邮费
						ConfirmDialog postdialog = new ConfirmDialog(
								activity);
						postdialog.setTitle("温馨提示");
						postdialog
								.setHint("您选择的产品由于店家余额不足支付本次快递费用，所以您的订单需要支付"
										+ freight + "元快递费用.");
						postdialog.setNegtext("取消订单")
								.setOnNegativeClickListener(
										new FreightBranchCancelListener(this));
						postdialog.setPostext("继续支付")
								.setOnPositiveClickListener(
										new FreightBranchPayListener(this));
						postdialog.show();
					}
				} else
				{ // 店家不承担邮费，需支付邮费
					ConfirmDialog postdialog = new ConfirmDialog(
							activity);
					postdialog.setTitle("温馨提示");
					postdialog
							.setHint("您选择的产品由于店家不承担快递费用，所以您的订单需要支付"
									+ freight + "元快递费用.");
					postdialog.setNegtext("取消订单")
							.setOnNegativeClickListener(
									new FreightNoPayCancelListener(this));
					postdialog.setPostext("继续支付")
							.setOnPositiveClickListener(
									new FreightNoPayPayListener(this));
					postdialog.show();
				}
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}

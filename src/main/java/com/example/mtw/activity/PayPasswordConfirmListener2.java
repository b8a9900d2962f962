/*
 * Confirm button of the payment-password dialog. It rejects an empty entry with a toast and leaves
 * the dialog open. Otherwise it closes the dialog and hashes the password, and when the activity's
 * source is 0 it submits the payment. The amounts it sends were captured when the dialog was
 * built.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.wechat_pay.MessageDigestUtils;

class PayPasswordConfirmListener2 implements View.OnClickListener{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final EditText etDialogPsw;
	private final CustomDialog dialog;
	/**
	 * These four values are fixed at construction and passed unchanged to downFukuanData.
	 */
	private final String moneyType;
	private final String jine;
	private final String mes;
	private final String yingfukuan;
	
	PayPasswordConfirmListener2(Xiaofei_Quanfan_Settlement_Order_Activity activity, 
			EditText etDialogPsw, 
			CustomDialog dialog,
			String moneyType,
			String jine,
			String mes,
			String yingfukuan){
		
		this.activity = activity;
		this.etDialogPsw = etDialogPsw;
		this.dialog = dialog;
		
		this.moneyType = moneyType;
		this.jine = jine;
		this.mes = mes;
		this.yingfukuan = yingfukuan;
		
	}
	
	@Override
	public void onClick(View v) {
		// The entry is trimmed, so a password of only spaces counts as empty.
		String psw = etDialogPsw.getText().toString().trim();
		if ("".equals(psw)){
			activity.MToast("支付密码不能为空");
		} else {
			// The dialog closes before the source check, so with any source other than 0 it closes
			// and no request is made.
			dialog.dismiss();
			String messageDigest = MessageDigestUtils.getMessageDigest(psw.getBytes());
			
			if (activity.source == 0) {
				// For example, digest "ab12" is sent as "AB12".
				String password = messageDigest.toUpperCase();
				// 请求订单支付接口
				activity.downFukuanData(password, moneyType, jine, mes, yingfukuan);
			}
		}
	}
}

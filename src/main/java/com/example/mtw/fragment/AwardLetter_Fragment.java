/*
 * Shows the result of a prize draw from a serialized bean and the "historyPriza" and "Size" values
 * in the fragment arguments. onCreateView reads those arguments before inflating, because
 * setTextDetail fills every TextView from them while the view is built. Tapping the letter asks
 * the host Shake_Gif_Acitivity whether to open the prize record screen or to stop shaking and ask
 * for confirmation. Tapping the phone row runs a CALL_PHONE check under request code 3, and
 * dialing happens either at once or from the annotated permission callbacks.
 */
package com.example.mtw.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.Shake_Gif_Acitivity;
import com.example.mtw.activity.person.ZhongJiangRecord_Acitvity;
import com.example.mtw.bean.YaoJiangDrawLog_Bean;
import com.example.mtw.bean.YaoJiangDrawLog_Bean.PrizeDrawLogListEntity;
import com.example.mtw.common.LogUtil2;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.PermissionDenied;
import com.example.mtw.common.PermissionGranted;
import com.example.mtw.common.PermissionHelper;

public class AwardLetter_Fragment extends Fragment implements View.OnClickListener{
	private TextView tv_havemoretimes;
	private TextView tv_yaozhongjidengjiang;
	private TextView tv_getawardaddress;
	private TextView tv_awardcallphone;
	private LinearLayout ll_letter;
	YaoJiangDrawLog_Bean yaoJiangDrawLog;
	private String phone;
	private int lv;
	FrameLayout fl_choose;
	/**
	 * True when a prize should be picked from the draw history list rather than taken from the
	 * current prize.
	 */
	private boolean historyPriza;
	/**
	 * Read from the "Size" argument, this is both the index into the history list and a value
	 * compared against 99 and 98 to choose the header text.
	 */
	int size;
	private View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.awardletter_fragment,null);
		tv_havemoretimes = (TextView) view.findViewById(R.id.tv_havemoretimes);
		tv_yaozhongjidengjiang = (TextView) view.findViewById(R.id.tv_yaozhongjidengjiang);
		tv_getawardaddress = (TextView) view.findViewById(R.id.tv_getawardaddress);
		tv_awardcallphone = (TextView) view.findViewById(R.id.tv_awardcallphone);
		fl_choose = (FrameLayout) view.findViewById(R.id.fl_choose);
		
		view.findViewById(R.id.ll_phone).setOnClickListener(this);
		
		ll_letter = (LinearLayout) view.findViewById(R.id.ll_letter);
		// setOnClickListener makes the view clickable, so setTextDetail, which may turn clicking
		// off, has to run after this line.
		ll_letter.setOnClickListener(this);
		// 给TextView赋值
		setTextDetail();

		return view;
	}

	/**
	 * Each later check can overwrite the header text, so the last matching rule wins. For example,
	 * with draw state 3 and size 98 the header is first set to "恭喜您已经中奖" and then replaced by
	 * "中奖信息如下", and the letter is not clickable.
	 */
	private void setTextDetail() {
		
		// The history branch needs a non-null, non-empty list and historyPriza set to true.
		// Otherwise the level comes from getPrize() and the header shows the remaining draw count.
		if(yaoJiangDrawLog.getPrizeDrawLogList() != null && yaoJiangDrawLog.getPrizeDrawLogList().size() != 0 && historyPriza){
		
			PrizeDrawLogListEntity prizeDrawLogListEntity = yaoJiangDrawLog.getPrizeDrawLogList().get(size);
			tv_havemoretimes.setText("请选择奖品");
			lv = prizeDrawLogListEntity.getPrizeLv();
		}else{
			lv = yaoJiangDrawLog.getPrize().getLv();
			tv_havemoretimes.setText("提示还有" + yaoJiangDrawLog.getSurplusDrawTimes()+"次机会");
		}
		LogUtil2.e("中奖状态为"+yaoJiangDrawLog.getDrawResultState());
		
		if(yaoJiangDrawLog.getDrawResultState() == 3){
			if(size==99){
				tv_havemoretimes.setText("中奖信息如下");
			}else{
				tv_havemoretimes.setText("恭喜您已经中奖");
			}
			ll_letter.setClickable(false);
		}
		
		if(size == 98){
			tv_havemoretimes.setText("中奖信息如下");
			ll_letter.setClickable(false);
		}
		
		tv_yaozhongjidengjiang.setText("恭喜你摇中" + lv + "等奖");
		tv_getawardaddress.setText("请到" + yaoJiangDrawLog.getStoreName() + "领奖" + '\n' + yaoJiangDrawLog.getPrizeAddress());
		// The number is kept in a field because takePhone may run later from the permission
		// callback.
		phone = yaoJiangDrawLog.getStorePhone();
		tv_awardcallphone.setText(phone);
	}

	/**
	 * getArguments() must be set, because every value setTextDetail needs is read here before
	 * initView. A missing boolean or int key reads as false or 0.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 接收传入的奖品Bean类对象
		yaoJiangDrawLog = (YaoJiangDrawLog_Bean) getArguments().getSerializable("YaoJiangDrawLog");
		historyPriza = getArguments().getBoolean("historyPriza");
		size = getArguments().getInt("Size");
		return initView(inflater);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The host activity must be Shake_Gif_Acitivity for these casts. When getCloseClick is
		// false the fragment shows fl_choose, stops the shake listener and asks for confirmation.
		// The dialog's two buttons are handled by AwardLetterDialogListener and
		// ShakeStartClickListener.
		case R.id.ll_letter:
			// 请选择奖品
			boolean closeClick = ((Shake_Gif_Acitivity)getActivity()).getCloseClick();
			if(closeClick){
				startActivity(new Intent(getContext(), ZhongJiangRecord_Acitvity.class));
			}else{
				fl_choose.setVisibility(View.VISIBLE);
				// 让后台摇动停止
				((Shake_Gif_Acitivity) getActivity()).stopshakelistener();
				// Because the dialog is not cancelable, back cannot dismiss it, so the user has to
				// pick one of the two buttons.
				new AlertDialog.Builder(getContext()).setTitle("温馨提示").setCancelable(false).setMessage("是否选择这项奖品？")
							.setPositiveButton("确定", new AwardLetterDialogListener(this))
							.setNegativeButton("取消", new ShakeStartClickListener(this)).create().show();
				}
			break;
		case R.id.ll_phone:
			// 调用系统拨号界面拨打门店电话
			// 定义一个请求码
			int request = 3;
			String permission = Manifest.permission.CALL_PHONE;
			// When this returns false the dial starts at once. Otherwise dialing waits for the
			// permission result.
			boolean neddPermission = PermissionHelper.needPermission(this, request, permission);
			if (!neddPermission) {
				//如果没有被禁用，那么走这里
				takePhone();
			}


			break;

		default:
			break;
		}
	}

	/**
	 * ACTION_DIAL opens the dialer with the store number filled in but does not place the call.
	 */
	private void takePhone() {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri uri = Uri.parse("tel:" + phone);
		intent.setData(uri);
		startActivity(intent);
	}

	/**
	 * The result is passed to PermissionHelper. The methods below, annotated with request code 3,
	 * handle denial and grant.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		//申请权限后的返回时执行
		PermissionHelper.onRequestPermissionsResult(this,requestCode, permissions, grantResults);
	}

	@PermissionDenied(requestCode = 3)
	public void PermissionFail() {
		ToastUtil.showToast("打电话权限已被禁用，请到<设置>里把权限打开");
	}

	@PermissionGranted(requestCode = 3)
	public void PermissionSuccess() {
		takePhone();
	}

	/**
	 * INVISIBLE hides the header but keeps its space, so the layout does not shift.
	 */
	public void choosebefore() {
		tv_havemoretimes.setVisibility(View.INVISIBLE);
	}
}

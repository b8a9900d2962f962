/*
 * Shows the result of a shake draw from the host Shake_Gif_Acitivity's data: a map of prize flag
 * to remaining chances, and a state code from onlyBingGo. With no prize and no chances left, codes
 * 2, 3 and 99 stop the shake listener. After a 3 second wait on a worker thread, they post to
 * mHandler, which asks the host to switch to fragment 2, 1 or 3.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mtw.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class AwardFragment extends Fragment {
	TextView tv_times;
	private TextView awarddetail;
	private Integer isPrize,times;
	/**
	 * 倒数时间
	 */
	int countdown=3;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.awardfragment, null);	
		tv_times = (TextView) view.findViewById(R.id.tv_times);
		awarddetail = (TextView) view.findViewById(R.id.tv_awarddetail);
		Map<Integer, Integer> map=((Shake_Gif_Acitivity)getActivity()).GetNothigAward();
		int onlyBingGo=((Shake_Gif_Acitivity)getActivity()).onlyBingGo();
		
		
		if(map==null||map.size()==0){
			tv_times.setVisibility(View.GONE);
			awarddetail.setText("活动正在进行中请稍后");

		}else {

	//获取Map集合

			Iterator<Entry<Integer, Integer>> iterator = map.entrySet().iterator();
			// With several entries in the map, isPrize and times end up holding the last entry the
			// iterator returns.
			while(iterator.hasNext()){
		//将Map里面的数据取出去放入Entry
			Entry<Integer, Integer> entry = iterator.next();
		//取值赋值到全局变量
			times=entry.getValue();
			isPrize=entry.getKey();
		};
		
		// A key of 0 means no prize: {0=2} shows 2 remaining chances, while {0=0} sets only the
		// message and reaches the state-code checks below. A non-zero key skips both blocks.
		if(isPrize==0){
			//未中奖
			if(times!=0){
			tv_times.setText("提示:还有"+times+"机会");
			}
			awarddetail.setText("好可惜哦……,没有摇中任何产品……\n你可以再摇一次哦,丰厚奖品等你拿！");
		} 
		if (isPrize==0&&times==0) {
			if (onlyBingGo==2) {	//是否重复进入
				((Shake_Gif_Acitivity)getActivity()).stopshakelistener();
				awarddetail.setText("您已经摇过了哟，赶紧选奖吧");
				reciprocal(2);
			}else if(onlyBingGo==3){//是否中奖
				((Shake_Gif_Acitivity)getActivity()).stopshakelistener();
				awarddetail.setText("您已经中奖了，赶紧领奖吧！");
				reciprocal(1);
			}else if(onlyBingGo==1){
				tv_times.setVisibility(View.GONE);
				awarddetail.setText("很抱歉，您已经参与过，不能重复摇奖哦！");
			}else if(onlyBingGo==4){	//是否领奖
				tv_times.setVisibility(View.GONE);
				awarddetail.setText("您已经领奖了哟!亲...");
			}else if (onlyBingGo==99) {
				((Shake_Gif_Acitivity)getActivity()).stopshakelistener();
				awarddetail.setText("由于此活动为中奖不可摇，稍后展示中奖结果");
				reciprocal(3);
			}else {
				return view;
			}
		} 
		}
		return view;
	}
	/*
	 * 倒计转换中奖界面
	 */
	private void reciprocal(final int i){
		tv_times.setText("倒数"+countdown+"秒后展示中奖信息");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Message msg = new Message();
					msg.arg1 =i;
					// countdown is 3, so the thread waits 3000 ms before sending, and an interrupt
					// means no message is sent.
					Thread.sleep(countdown*1000);
					mHandler.sendMessage(msg);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}	
	/**
	 * The no-argument constructor binds it to the looper of the thread that constructs the
	 * fragment. getActivity() is checked because the fragment may be detached during the wait.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (getActivity() == null) {
				return;
			}
			switch (msg.arg1) {
			case 1:
				((Shake_Gif_Acitivity)getActivity()).switch_fragment(1);
				break;
			case 2:
				((Shake_Gif_Acitivity)getActivity()).switch_fragment(2);
				break;
			case 3:
				((Shake_Gif_Acitivity)getActivity()).switch_fragment(3);
				break;
			default:
				break;
			}
		}
	};
}

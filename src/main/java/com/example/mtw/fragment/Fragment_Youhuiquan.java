/*
 * Shows the user's coupons in a grid for one category, taken from the "id" fragment argument. The
 * adapter and the download share the data list and the type, and the request goes straight onto
 * the application queue with no loading dialog.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.CouponAdapter;
import com.example.mtw.bean.Coupon;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Youhuiquan extends Fragment {
	private GridView youhuiquan_gv;
	private int type;
	CouponAdapter adapter;
	List<Coupon> data = new ArrayList<>();
	private void downData(int type){
		// The URL is formatted from the user's token and the integer type. Responses go to
		// CouponResponseListener, which is given this fragment.
		String url = String.format(ServerUrls.Coupon_Url, UserUtil.getToken(getActivity()),type);
		ab request = new ab(url, new CouponResponseListener(this),
				new NetworkErrorListener(getActivity())); 
		MyApplication.getmQueue().add(request);
	}
		private void initView(View view) {
			
			youhuiquan_gv = (GridView) view.findViewById(R.id.youhuiquan_gv);
			
			adapter = new CouponAdapter(getActivity(), data, type);
			youhuiquan_gv.setAdapter(adapter);
			downData(type);

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_youhuiquan, null);
			// type has to be read before initView, because both the adapter and the URL use it.
			type = getArguments().getInt("id");
			initView(view);
			return view;
		}
		
}

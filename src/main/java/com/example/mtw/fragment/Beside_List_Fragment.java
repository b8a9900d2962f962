package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.R;
import com.example.mtw.adapter.NearbyStoreAdapter;
import com.example.mtw.bean.NearbyStoreBean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.customview.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists stores near the coordinates held in Weixing_Fragment's static locationX and locationY.
 */
public class Beside_List_Fragment extends Fragment{
	TextView tv_empty;
	List<NearbyStoreBean> data = new ArrayList<>();
	NearbyStoreAdapter adapter ;
	private int area = 100;
	/**
	 * Coordinates and range are read at call time and formatted as strings into the URL template,
	 * so each reload picks up the latest location. The dialog cannot be cancelled; it is given the
	 * request and puts it on the queue when shown.
	 */
	private void downData(int range){
		LoadingDialog dialog = new LoadingDialog(getActivity());
		dialog.setCancelable(false);
		double x = Weixing_Fragment.locationX;
		double y = Weixing_Fragment.locationY;
		String url = String.format(ServerUrls.Beside_Store_Url, x+"", y+"", range+"");
		ab request = new ab(url, new BesideListResponseListener(this,dialog),
				new NetworkErrorListener(getActivity(),dialog)); 
		dialog.setRequest(request).
				show();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.beside_list_fragment, null);
		ListView list=(ListView) view.findViewById(R.id.beside_list_lv);
		adapter = new NearbyStoreAdapter(getActivity(),data);
		tv_empty = (TextView) view.findViewById(R.id.tv_empty);
		list.setAdapter(adapter);
		// The first load uses the default range of 100. Later loads, when the fragment is shown
		// again, use Weixing_Fragment.area.
		downData(area);
		return view;
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			downData(Weixing_Fragment.area);//按 Weixing_Fragment 的范围重新加载。
		}
	}
}

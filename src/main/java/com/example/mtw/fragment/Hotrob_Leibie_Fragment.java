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
import com.example.mtw.adapter.HotRobAdapter;
import com.example.mtw.bean.ClassItem;
import com.example.mtw.bean.ClassResponse;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of HotRob_Activity: the hot-rob products (reqiang_Class of HotrobUrl type 1) in a
 * grid. A tap on a product goes to HotrobLeibieItemClickListener.
 */
public class Hotrob_Leibie_Fragment extends Fragment {
	/**
	 * The type HotrobUrl is asked with for this page.
	 */
	private static final int TYPE_LEIBIE = 1;

	private GridView gv_hotrob_leibie;
	HotRobAdapter adapter;
	List<ClassItem> data = new ArrayList<>();

	/**
	 * Asks for the first page straight on the shared queue, with no loading dialog.
	 */
	private void downData() {
		String url = String.format(ServerUrls.HotrobUrl, 1, TYPE_LEIBIE);
		ab request = new ab(url, new HotrobLeibieResponseListener(this),
				new NetworkErrorListener(getActivity()));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * Shows the products of the reply in place of the ones shown. A reply without res or without
	 * its class list (an error payload) leaves the grid as it is.
	 */
	void refreshData(ClassResponse classResponse) {
		if (classResponse == null || classResponse.getRes() == null
				|| classResponse.getRes().getReqiang_Class() == null) {
			return;
		}
		data.clear();
		data.addAll(classResponse.getRes().getReqiang_Class());
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hotrob_leibie_fragment, null);
		gv_hotrob_leibie = (GridView) view.findViewById(R.id.gv_hotrob_leibie);
		adapter = new HotRobAdapter(getActivity(), data);
		gv_hotrob_leibie.setAdapter(adapter);
		gv_hotrob_leibie.setOnItemClickListener(new HotrobLeibieItemClickListener(this));
		downData();
		return view;
	}
}

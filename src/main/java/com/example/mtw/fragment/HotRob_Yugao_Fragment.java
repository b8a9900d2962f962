package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.HotRobPreviewAdapter;
import com.example.mtw.bean.ReqiangResponse;
import com.example.mtw.bean.TeaserItem;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * Second page of HotRob_Activity: the upcoming deals (reqiang_Teasers of HotrobUrl type 2), each
 * row with its countdown. A tap on a row goes to HotRobYugaoItemClickListener.
 */
public class HotRob_Yugao_Fragment extends Fragment {
	/**
	 * The type HotrobUrl is asked with for this page.
	 */
	private static final int TYPE_YUGAO = 2;

	private ListView lv_hotrob_yugao;
	HotRobPreviewAdapter adapter;
	List<TeaserItem> data = new ArrayList<>();

	/**
	 * Asks for the first page straight on the shared queue, with no loading dialog.
	 */
	private void downData() {
		String url = String.format(ServerUrls.HotrobUrl, 1, TYPE_YUGAO);
		ab request = new ab(url, new HotRobYugaoResponseListener(this),
				new NetworkErrorListener(getActivity()));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * Shows the deals of the reply in place of the ones shown. A reply without res or without its
	 * teaser list (an error payload) leaves the list as it is.
	 */
	void refreshData(ReqiangResponse reqiangResponse) {
		if (reqiangResponse == null || reqiangResponse.getRes() == null
				|| reqiangResponse.getRes().getReqiang_Teasers() == null) {
			return;
		}
		data.clear();
		data.addAll(reqiangResponse.getRes().getReqiang_Teasers());
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hotrob_yugao_fragment, null);
		lv_hotrob_yugao = (ListView) view.findViewById(R.id.lv_hotrob_yugao);
		adapter = new HotRobPreviewAdapter(getActivity(), data);
		lv_hotrob_yugao.setAdapter(adapter);
		lv_hotrob_yugao.setOnItemClickListener(new HotRobYugaoItemClickListener(this));
		downData();
		return view;
	}
}

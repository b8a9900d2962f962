/*
 * Handles the home page JSON by replacing mainBean with the parsed response. On the first load it
 * rebuilds the page; on later loads it appends the recommended adverts to the list. Either way it
 * then ends the loading and refresh states.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.bean.HomeResponse;
import com.google.gson.Gson;

class MainDataResponseListener implements r<String> {

	final Main_Fragment mainFragment;

	MainDataResponseListener(Main_Fragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	@Override
	public void onResponse(Object tag, String response) {
		mainFragment.mainBean = new Gson().fromJson(response,
				HomeResponse.class);
		//是首次获取数据，刷新
		if (mainFragment.isFirst) {
			mainFragment.refreshData();
		} else {
			//有更多数据，刷新
			if (mainFragment.mainBean.getRes().getEight_Advert() != null
					&& mainFragment.mainBean.getRes().getEight_Advert()
					.size() > 0) {
				mainFragment.tuijianData.addAll(mainFragment.mainBean
						.getRes().getEight_Advert());
				mainFragment.tuijian_adapter.notifyDataSetChanged();
			} else {
				mainFragment.isCanLoadMore = false;
			}
		}
		mainFragment.isLoading = false;
		mainFragment.swipe_refresh.setRefreshing(false);
	}
}
